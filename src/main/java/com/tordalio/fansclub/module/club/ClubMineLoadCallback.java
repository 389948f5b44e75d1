/*
 * Applies a loaded ClubBean to ClubMineFragment: it stores the response, fills the adapter, ends
 * the list refresh, advances the paging cursor and toggles the empty placeholder.
 */
package com.tordalio.fansclub.module.club;

import android.view.View;

import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class ClubMineLoadCallback extends BaseCallback {
    final ClubMineFragment fragment;

    ClubMineLoadCallback(ClubMineFragment fragment, BaseView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        fragment.club = (ClubBean) t;
        // page 0 means a first load or a refresh, so the list is replaced; any other value appends
        // the new clubs.
        if (fragment.page == 0)
            fragment.adapter.replaceItems(fragment.club.getClubList());
        else
            fragment.adapter.appendItems(fragment.club.getClubList());
        fragment.rvClubList.refreshComplete(21);
        // The next request's page is the response's last id, not a page counter.
        fragment.page = fragment.club.getLastId();
        // The check uses the adapter's full item list, so the placeholder appears only when the
        // whole list is empty, not just the latest page.
        if (fragment.adapter.getItems().size() == 0) {
            fragment.llNone.setVisibility(View.VISIBLE);
        }else {
            fragment.llNone.setVisibility(View.GONE);
        }
    }
}

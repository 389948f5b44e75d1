/*
 * Handles a successful refresh of tag users with the same steps as the page callback. It bumps the
 * page counter, stores tagBean, appends the users and reports how many arrived.
 */
package com.tordalio.fansclub.module.tags;

import android.view.View;

import com.tordalio.fansclub.entity.TagUserBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class TagUserRefreshCallback extends BaseCallback {
    final TagUserFragment fragment;

    TagUserRefreshCallback(TagUserFragment fragment, BaseView baseView) {
        super(baseView);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.page++;
        TagUserBean usersBean = (TagUserBean) result;
        fragment.tagBean = usersBean;
        fragment.adapter.appendItems(usersBean.getUsers());
        fragment.rvRecommend.refreshComplete(usersBean.getUsers().size());

        // Fewer than 10 users marks the end of the list. For example, 4 users turns load-more off.
        if (fragment.tagBean.getUsers().size() < 10) {
            fragment.rvRecommend.setNoMore(true);
        }
        // The empty-state view appears only when the adapter is still empty after this append.
        if (fragment.adapter.getItems().size() == 0) {
            fragment.llNone.setVisibility(View.VISIBLE);
        }
    }
}

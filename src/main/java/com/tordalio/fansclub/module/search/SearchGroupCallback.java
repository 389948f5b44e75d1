/*
 * Handles one page of group search results for SearchTeamFragment. It adds the teams to the
 * fragment's adapter, toggles the empty view, advances the page and decides whether more pages
 * exist. On the first success it attaches the fragment's scroll listener. Error and failure both
 * clear the fragment's loading flag after the base handling.
 */
package com.tordalio.fansclub.module.search;

import android.view.View;

import com.tordalio.fansclub.entity.SearchGroupBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class SearchGroupCallback extends BusinessCallback {
    final SearchTeamFragment fragment;

    SearchGroupCallback(SearchTeamFragment fragment, BaseView view){
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object bean) {
        try {
            SearchGroupBean searchUsersBean = (SearchGroupBean) bean;
            fragment.adapter.addTeams(searchUsersBean.getList());
            // The empty view appears only when page 1 comes back empty; any non-empty page, or any
            // empty later page, hides it.
            if (fragment.page == 1 && searchUsersBean.getList().size() == 0) {
                fragment.llNone.setVisibility(View.VISIBLE);
            } else {
                fragment.llNone.setVisibility(View.GONE);
            }
            // page is advanced after every successfully handled page.
            fragment.page++;
            // A page of 20 or more counts as full, so another may follow, and only then is loading
            // cleared. A shorter page sets hasMore to false and leaves loading as it was.
            if (searchUsersBean.getList().size() >= 20) {
                fragment.hasMore = true;
                fragment.loading = false;
            } else {
                fragment.hasMore = false;
            }
            if (fragment.scrollListener == null) {
                fragment.scrollListener = fragment.new ScrollListener();
                // Posting defers adding the listener until the recycler view runs its queued work.
                fragment.rvSearchGroup.post(() -> {
                    fragment.rvSearchGroup.addOnScrollListener(fragment.scrollListener);
                });
            }
        } catch (Exception e) {
            // Any exception, such as a result of another type, stops further paging.
            fragment.hasMore = false;
        }
    }

    @Override
    protected void onError(int code, String message) {
        super.onError(code, message);
        fragment.loading = false;
    }

    @Override
    protected void onFailure(int code, String message) {
        super.onFailure(code, message);
        fragment.loading = false;
    }
}

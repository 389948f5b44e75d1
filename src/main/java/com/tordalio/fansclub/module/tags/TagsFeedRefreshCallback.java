/*
 * Handles a successful refresh of the tag feed with the same steps as the page callback. It bumps
 * the page counter, stores feedBean, appends the moments and reports their count.
 */
package com.tordalio.fansclub.module.tags;

import com.tordalio.fansclub.entity.TagFeedListBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class TagsFeedRefreshCallback extends BaseCallback {
    final TagsFeedListFragment fragment;

    TagsFeedRefreshCallback(TagsFeedListFragment fragment, BaseView baseView) {
        super(baseView);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.page++;
        TagFeedListBean tagFeedListBean = (TagFeedListBean) result;
        fragment.feedBean = tagFeedListBean;
        fragment.adapter.appendItems(tagFeedListBean.getMomentList());
        fragment.lrvFeedList.refreshComplete(tagFeedListBean.getMomentList().size());

        // Fewer than 10 moments ends loading, for example 10 keeps load-more on and 9 turns it
        // off. No empty-state view is handled here.
        if (fragment.feedBean.getMomentList().size() < 10) {
            fragment.lrvFeedList.setNoMore(true);
        }
    }
}

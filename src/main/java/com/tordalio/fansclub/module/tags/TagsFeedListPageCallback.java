/*
 * Handles a successful page of the tag feed. It bumps the page counter, stores the response as
 * feedBean, appends its moments and reports the count to the list.
 */
package com.tordalio.fansclub.module.tags;

import com.tordalio.fansclub.entity.TagFeedListBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class TagsFeedListPageCallback extends BaseCallback {
    final TagsFeedListFragment fragment;

    TagsFeedListPageCallback(TagsFeedListFragment fragment, BaseView baseView) {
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

        // Fewer than 10 moments marks the end, for example 6 moments sets no-more. Unlike the club
        // and user callbacks, this callback has no empty-state view.
        if (fragment.feedBean.getMomentList().size() < 10) {
            fragment.lrvFeedList.setNoMore(true);
        }
    }
}

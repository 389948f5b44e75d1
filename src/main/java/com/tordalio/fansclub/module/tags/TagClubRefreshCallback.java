/*
 * Handles a successful refresh of tag clubs with the same steps as the page callback. It bumps the
 * page counter, stores tagBean, appends the rows and reports how many arrived.
 */
package com.tordalio.fansclub.module.tags;

import android.view.View;

import com.tordalio.fansclub.entity.TagClubBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class TagClubRefreshCallback extends BaseCallback {
    final TagClubFragment fragment;

    TagClubRefreshCallback(TagClubFragment fragment, BaseView baseView) {
        super(baseView);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.page++;
        TagClubBean bean = (TagClubBean) result;
        fragment.tagBean = bean;
        fragment.adapter.appendItems(bean.getList());
        fragment.rvRecommend.refreshComplete(bean.getList().size());

        // Fewer than 20 rows marks the end of the list. For example, 20 rows leaves load-more on,
        // and 19 rows turns it off.
        if (fragment.tagBean.getList().size() < 20) {
            fragment.rvRecommend.setNoMore(true);
        }
        // The empty-state view is shown only when nothing is in the adapter after this append.
        if (fragment.adapter.getItems().size() == 0) {
            fragment.llNone.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Handles a successful page of tag clubs. It bumps the fragment's page counter, stores the
 * response as tagBean, appends its list to the adapter and reports the row count to the list.
 */
package com.tordalio.fansclub.module.tags;

import android.view.View;

import com.tordalio.fansclub.entity.TagClubBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class TagClubPageCallback extends BaseCallback {
    final TagClubFragment fragment;

    TagClubPageCallback(TagClubFragment fragment, BaseView baseView) {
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

        // A page of fewer than 20 rows counts as the last one. For example, 13 rows sets no-more,
        // so load-more stops firing.
        if (fragment.tagBean.getList().size() < 20) {
            fragment.rvRecommend.setNoMore(true);
        }
        // The empty-state view is shown only when the adapter is still empty after the append, for
        // example after a first page of 0 rows.
        if (fragment.adapter.getItems().size() == 0) {
            fragment.llNone.setVisibility(View.VISIBLE);
        }
    }
}

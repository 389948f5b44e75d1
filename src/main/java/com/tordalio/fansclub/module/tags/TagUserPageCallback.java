/*
 * Handles a successful page of tag users. It bumps the fragment's page counter, stores the
 * response as tagBean, appends its users to the adapter and reports the count to the list.
 */
package com.tordalio.fansclub.module.tags;

import android.view.View;

import com.tordalio.fansclub.entity.TagUserBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class TagUserPageCallback extends BaseCallback {
    final TagUserFragment fragment;

    TagUserPageCallback(TagUserFragment fragment, BaseView baseView) {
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

        // User pages count as full at 10 rows, not 20 as for clubs. For example, 7 users sets
        // no-more and 10 users leaves load-more on.
        if (fragment.tagBean.getUsers().size() < 10) {
            fragment.rvRecommend.setNoMore(true);
        }
        // The empty-state view appears only when the adapter holds no users after the append.
        if (fragment.adapter.getItems().size() == 0) {
            fragment.llNone.setVisibility(View.VISIBLE);
        }
    }
}

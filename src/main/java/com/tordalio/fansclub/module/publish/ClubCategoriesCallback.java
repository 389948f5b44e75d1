/*
 * Handles the club category response for the club-picking activity. It builds the category list,
 * makes one fragment per category, and attaches the vertical tab adapter and the pager adapter.
 * Categories and fragments are filled in the same order, so tab i and page i refer to the same
 * category.
 */
package com.tordalio.fansclub.module.publish;

import com.tordalio.fansclub.entity.ClubCategoryBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.ResponseCallback;
import com.draleno.corelib.widget.adapter.FragmentAdapter;

import java.util.List;

class ClubCategoriesCallback extends ResponseCallback {
    final PublishClubActivity activity;

    ClubCategoriesCallback(PublishClubActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // A local "我的" entry with id "0" goes in first, so index 0 is always this entry and server
        // categories start at 1.
        ClubCategoryBean initData = new ClubCategoryBean();
        initData.setCategoryName("我的");
        initData.setId("0");
        this.activity.mDataList.add(initData);
        // The response object is cast to a List, so a non-list payload fails here.
        this.activity.mDataList.addAll((List) object);
        for (int i = 0; i < this.activity.mDataList.size(); i++) {
            String clubId = ((ClubCategoryBean) this.activity.mDataList.get(i)).getId();
            this.activity.mFragments.add(PublishClubFragment.newInstance(clubId));
        }

        this.activity.vtlClubType.setTabAdapter(this.activity.new ClubTabAdapter(this.activity, this.activity.mDataList));

        // 俱乐部
        this.activity.vvpClub.setAdapter(new FragmentAdapter<>(this.activity.getSupportFragmentManager(),
                this.activity.mFragments, PublishClubActivity.CHANNELS));
    }

}

/*
 * Receives the category list requested by ClubRecommendActivity. It stores the list on the
 * activity and builds one RecommendFragment and one tab title per category, in the same order. It
 * then attaches the vertical tab strip adapter and the pager adapter.
 */
package com.tordalio.fansclub.module.club.recommend;

import com.tordalio.fansclub.entity.ClubCategoryBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.widget.adapter.TabFragmentAdapter;

import java.util.List;

class CategoryLoadCallback extends BusinessCallback {
    final ClubRecommendActivity activity;

    CategoryLoadCallback(ClubRecommendActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object clubCategoryBeans) {
        // The result is cast without a check, so the repository must deliver a List of
        // ClubCategoryBean; it replaces the activity's initial empty list.
        activity.mDataList = (List<ClubCategoryBean>) clubCategoryBeans;
        // CHANNELS is sized to the category count so that title i pairs with fragment i; with
        // three categories, titles fill indexes 0 to 2.
        activity.CHANNELS = new String[activity.mDataList.size()];
        for (int i = 0; i < activity.mDataList.size(); i++) {
            String categoryId = activity.mDataList.get(i).getId();
            activity.mFragments.add(RecommendFragment.newInstance(categoryId));
            activity.CHANNELS[i] = activity.mDataList.get(i).getCategoryName();
        }

        //设置TabLayout
        activity.vtlClubType.setTabAdapter(activity.new CategoryTabAdapter(activity, activity.mDataList));
        //ViewPager 绑定适配器
        activity.vvpClub.setAdapter(new TabFragmentAdapter<>(
                activity.getSupportFragmentManager(), activity.mFragments, activity.CHANNELS));
    }
}

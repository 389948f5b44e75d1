/*
 * Runs a search when a delayed message arrives: it rebuilds the four result pages for the current
 * text in the search field and shows the pager in place of the history panels. The message content
 * is never read, so any message posted to this handler starts a search.
 */
package com.tordalio.fansclub.module.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tordalio.fansclub.constant.AppConfig;
import com.draleno.corelib.widget.pager.BaseFragmentPagerAdapter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

class SearchHandler extends Handler {
    final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        activity.vpSearch.setCurrentItem(0);
        if (!AppConfig.debug) {
            AbstractGrowingIO.getInstance().trackEditText(activity.etSearch);
        }
        // Old fragments and pager children are removed before the new adapter is set, so results
        // for an earlier keyword do not sit alongside the new ones.
        activity.mFragments.clear();
        activity.vpSearch.removeAllViews();
        String keyword = activity.etSearch.getText().toString();
        activity.mFragments.add(new SearchInfoFragment(keyword));
        activity.mFragments.add(SearchTeamFragment.newInstance(keyword));
        activity.mFragments.add(new SearchClubFragment(keyword));
        activity.mFragments.add(new SearchUserFragment(keyword));
        activity.vpSearch.setAdapter(new BaseFragmentPagerAdapter<>(activity.getSupportFragmentManager(), activity.mFragments, null));
        // With a limit of 3 and four pages, every page stays attached from any position; from page
        // 0, pages 1 to 3 all remain loaded.
        activity.vpSearch.setOffscreenPageLimit(3);
        activity.miSearch.setVisibility(View.VISIBLE);
        activity.vpSearch.setVisibility(View.VISIBLE);
        activity.ftlHistory.setVisibility(View.GONE);
        activity.rlHistory.setVisibility(View.GONE);
    }
}

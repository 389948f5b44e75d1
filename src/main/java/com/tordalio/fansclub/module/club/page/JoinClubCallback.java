/*
 * Finishes a successful join. It posts a sticky EventBus map keyed "addClub" that carries the
 * club, sets the bean's joined flag to true and swaps the page's join button to the joined image.
 */
package com.tordalio.fansclub.module.club.page;

import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubListBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Marks the club as joined once the join request succeeds.
 */
class JoinClubCallback extends BusinessCallback {

    final ClubPageActivity activity;

    final ClubListBean clubBean;

    JoinClubCallback(ClubPageActivity activity, BaseView baseView, ClubListBean bean) {
        super(baseView);
        this.activity = activity;
        this.clubBean = bean;
    }

    @Override
    public void onSuccess(Object o) {
        Map<String, ClubListBean> map = new ArrayMap<>();
        map.put("addClub", clubBean);
        // Sticky events are kept per event class, so a subscriber that registers later gets only
        // the most recent ArrayMap. That can be this one or the one a later leave posts.
        EventBus.getDefault().postSticky(map);

        clubBean.setIsJoined(true);
        activity.ibPageJoin.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_page_club_join_not));
    }
}

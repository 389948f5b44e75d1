/*
 * Finishes a successful leave. It posts a sticky EventBus map keyed "removeClub" that carries the
 * club, sets the bean's joined flag to false and restores the page's join button image.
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
 * Marks the club as left once the leave request succeeds.
 */
class LeaveClubCallback extends BusinessCallback {

    final ClubPageActivity activity;

    final ClubListBean clubBean;

    LeaveClubCallback(ClubPageActivity activity, BaseView baseView, ClubListBean bean) {
        super(baseView);
        this.activity = activity;
        this.clubBean = bean;
    }

    @Override
    public void onSuccess(Object o) {
        Map<String, ClubListBean> map = new ArrayMap<>();
        map.put("removeClub", clubBean);
        // This posts the same ArrayMap class as the join callback, so a later sticky subscriber
        // sees only whichever of the two was posted last.
        EventBus.getDefault().postSticky(map);

        clubBean.setIsJoined(false);
        activity.ibPageJoin.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_page_club_join));
    }
}

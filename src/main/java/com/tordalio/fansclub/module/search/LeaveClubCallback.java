/*
 * When a leave request succeeds, posts the club on the default EventBus as a one-entry map under
 * the key "removeClub". It then shows the join icon on the row's ImageView and marks the bean not
 * joined, so the next tap on that icon takes the join path in ClubListAdapter.
 */
package com.tordalio.fansclub.module.search;

import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.widget.ImageView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubListBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

class LeaveClubCallback extends BusinessCallback {
    final ClubListAdapter adapter;
    final ClubListBean club;
    final ImageView icon;

    LeaveClubCallback(ClubListAdapter adapter, BaseView view, ClubListBean club, ImageView icon) {
        super(view);
        this.adapter = adapter;
        this.club = club;
        this.icon = icon;
    }

    @Override
    public void onSuccess(Object data) {
        //改变数组对象的isJoined
        Map<String, ClubListBean> pam = new ArrayMap<>();
        pam.put("removeClub", club);
        EventBus.getDefault().post(pam);
        icon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.icon_club_join));
        club.setIsJoined(false);
    }
}

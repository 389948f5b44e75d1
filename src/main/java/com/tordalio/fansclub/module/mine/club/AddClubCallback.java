/*
 * Success handler for a join request started from a ClubListAdapter row. It swaps that row's icon
 * to the joined image, marks the ClubListBean as joined, and posts a one-entry map keyed addClub
 * with that bean on the default EventBus.
 */
package com.tordalio.fansclub.module.mine.club;

import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.widget.ImageView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubListBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

class AddClubCallback extends BaseCallback {

    final ImageView joinIcon;
    final ClubListAdapter adapter;
    final ClubListBean club;

    AddClubCallback(final ClubListAdapter adapter, BaseView view, ImageView joinIcon, ClubListBean club) {
        super(view);
        this.adapter=adapter;
        this.joinIcon=joinIcon;
        this.club=club;
    }

    @Override
    public void onSuccess(Object response) {
        // Uses the adapter's context because this callback holds no activity.
        joinIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context,R.drawable.icon_club_joined));
        // The flag must be updated here, because the adapter's click listener reads isIsJoined to
        // decide whether the next tap joins or leaves.
        club.setIsJoined(true);
        Map<String,ClubListBean> map = new ArrayMap<>();
        map.put("addClub",club);
        EventBus.getDefault().post(map);
    }
}

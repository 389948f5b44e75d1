/*
 * Success handler for a leave request started from a ClubListAdapter row. It swaps that row's icon
 * back to the join image, marks the ClubListBean as not joined, and posts a one-entry map keyed
 * removeClub with that bean on the default EventBus.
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

class RemoveClubCallback extends BaseCallback {

    final ImageView joinIcon;
    final ClubListAdapter adapter;
    final ClubListBean club;

    RemoveClubCallback(final ClubListAdapter adapter, BaseView view, ImageView joinIcon, ClubListBean club) {
        super(view);
        this.adapter=adapter;
        this.joinIcon=joinIcon;
        this.club=club;
    }

    @Override
    public void onSuccess(Object response) {
        joinIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.icon_club_join));
        // The adapter's next tap reads this flag, so after this a tap on the row sends a join
        // request with state 1.
        club.setIsJoined(false);
        Map<String,ClubListBean> map = new ArrayMap<>();
        map.put("removeClub",club);
        EventBus.getDefault().post(map);
    }
}

/*
 * Finishes a successful leave request for one club row. It swaps the row's image back to the join
 * icon, marks the ClubListBean as not joined, and posts the club on the default EventBus in a map
 * under the key "removeClub".
 */
package com.tordalio.fansclub.module.club.recommend;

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
    final ImageView imageView;
    final ClubListBean club;

    LeaveClubCallback(ClubListAdapter adapter, BaseView view, ImageView imageView, ClubListBean club) {
        super(view);
        this.adapter = adapter;
        this.imageView = imageView;
        this.club = club;
    }

    @Override
    public void onSuccess(Object o) {
        imageView.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.icon_club_join));
        club.setIsJoined(false);
        Map<String, ClubListBean> rmClub = new ArrayMap<>();
        // The posted map has the same shape as the one JoinClubCallback sends, so the key alone
        // tells listeners the club was removed.
        rmClub.put("removeClub", club);
        EventBus.getDefault().post(rmClub);

    }
}

/*
 * Finishes a successful join request for one club row. It swaps the row's image to the joined
 * icon, marks the ClubListBean as joined, and posts the club on the default EventBus in a map
 * under the key "addClub".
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

class JoinClubCallback extends BusinessCallback {
    final ClubListAdapter adapter;
    final ImageView imageView;
    final ClubListBean club;

    JoinClubCallback(ClubListAdapter adapter, BaseView view, ImageView imageView, ClubListBean club) {
        super(view);
        this.adapter = adapter;
        this.imageView = imageView;
        this.club = club;
    }

    @Override
    public void onSuccess(Object o) {
        imageView.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.icon_club_joined));
        club.setIsJoined(true);
        Map<String, ClubListBean> addClub = new ArrayMap<>();
        // Subscribers tell a join from a leave by this key, since LeaveClubCallback posts a map of
        // the same shape under "removeClub".
        addClub.put("addClub", club);
        EventBus.getDefault().post(addClub);
    }
}

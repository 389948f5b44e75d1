/*
 * Wires the deletion-reason sheet after CustomPopup inflates it. Each of the five reason rows and
 * the cancel row gets its own listener, and each listener receives this object. Through it they
 * can reach the originating DeleteMenuClick, and from there its adapter and moment.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class DeleteReasonListener implements CustomPopup.PopupShowListener {
    final DeleteMenuClick menu;

    DeleteReasonListener(DeleteMenuClick deleteMenuClick) {
        this.menu = deleteMenuClick;
    }

    @Override
    public void onContentInflated(View view, int layoutResId) {
        // The inflation callback reports a layout id, and views are looked up only when that id is
        // the deletion layout. Any other layout is left untouched, so a missing row id cannot
        // cause a null view here.
        if (layoutResId == R.layout.window_delete_moment) {
            view.findViewById(R.id.tv_delete_reason_1).setOnClickListener(new DeleteMomentMenuReasonOneListener(this));
            view.findViewById(R.id.tv_delete_reason_2).setOnClickListener(new DeleteMomentMenuReasonTwoListener(this));
            view.findViewById(R.id.tv_delete_reason_3).setOnClickListener(new DeleteMomentMenuReasonThreeListener(this));
            view.findViewById(R.id.tv_delete_reason_4).setOnClickListener(new DeleteMomentMenuReasonFourListener(this));
            view.findViewById(R.id.tv_delete_reason_5).setOnClickListener(new DeleteMomentMenuReasonFiveListener(this));
            view.findViewById(R.id.rl_logout_cancel).setOnClickListener(new DismissMomentMenuClickListener(this));
        }
    }
}

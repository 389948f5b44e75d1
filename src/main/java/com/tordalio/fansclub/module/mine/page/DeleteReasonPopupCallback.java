/*
 * Wires the delete-reason popup once its content view is inflated. Each of the five reason rows
 * gets its own click listener, and the cancel row gets one that dismisses the popup. Those
 * listeners reach the popup and the moment back through this object's owner field.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class DeleteReasonPopupCallback implements CustomPopup.PopupShowListener {
    final MomentMenuClickListener owner;

    DeleteReasonPopupCallback(MomentMenuClickListener momentMenuClickListener) {
        this.owner = momentMenuClickListener;
    }

    @Override
    public void onContentInflated(View contentView, int contentLayoutId) {
        // Content from any other layout id is ignored, so nothing is wired for a different popup.
        if (contentLayoutId == R.layout.window_delete_moment) {
            contentView.findViewById(R.id.tv_delete_reason_1).setOnClickListener(new DeleteOneClickListener(this));
            contentView.findViewById(R.id.tv_delete_reason_2).setOnClickListener(new DeleteTwoClickListener(this));
            contentView.findViewById(R.id.tv_delete_reason_3).setOnClickListener(new DeleteThreeClickListener(this));
            contentView.findViewById(R.id.tv_delete_reason_4).setOnClickListener(new DeleteFourClickListener(this));
            contentView.findViewById(R.id.tv_delete_reason_5).setOnClickListener(new DeleteFiveClickListener(this));
            contentView.findViewById(R.id.rl_logout_cancel).setOnClickListener(new DismissPopupListener(this));
        }
    }
}

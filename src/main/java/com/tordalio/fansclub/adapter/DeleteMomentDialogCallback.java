/*
 * Wires the delete-moment popup once its content view is inflated. Each of the five reason rows
 * gets its own click listener, numbered one to five, and the cancel row gets
 * CancelDeleteClickListener. Every listener keeps this callback so it can reach the owner chain
 * that holds the moment and the popup.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class DeleteMomentDialogCallback implements CustomPopup.PopupShowListener {
    final MomentMoreClickListener owner;

    DeleteMomentDialogCallback(MomentMoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onContentInflated(View contentView, int layoutId) {
        // Other layouts inflated through the same listener are left untouched.
        if (layoutId == R.layout.window_delete_moment) {
            contentView.findViewById(R.id.tv_delete_reason_1).setOnClickListener(new DeleteReasonClickListener1(this));
            contentView.findViewById(R.id.tv_delete_reason_2).setOnClickListener(new DeleteReasonClickListener2(this));
            contentView.findViewById(R.id.tv_delete_reason_3).setOnClickListener(new DeleteReasonClickListener3(this));
            contentView.findViewById(R.id.tv_delete_reason_4).setOnClickListener(new DeleteReasonClickListener4(this));
            contentView.findViewById(R.id.tv_delete_reason_5).setOnClickListener(new DeleteReasonClickListener5(this));
            contentView.findViewById(R.id.rl_logout_cancel).setOnClickListener(new CancelDeleteClickListener(this));
        }
    }
}

/*
 * Wires the rows of the delete-reason popup once CustomPopup has inflated its content. Each row
 * listener receives this object, so it reaches the moment and the shared popupWindow through
 * listener.holder.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class DeleteReasonPopupListener implements CustomPopup.PopupShowListener {
    final DeleteMomentClickListener listener;

    DeleteReasonPopupListener(DeleteMomentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onContentInflated(View view, int layoutResId) {
        // Only window_delete_moment is handled; for any other layout id the view gets no
        // listeners.
        switch (layoutResId) {
            case R.layout.window_delete_moment: {
                // The first reason row goes to DeleteClickListener. Rows 2 to 5 each send their
                // own reason code, and rl_logout_cancel only closes the popup.
                view.findViewById(R.id.tv_delete_reason_1).setOnClickListener(new DeleteClickListener(this));
                view.findViewById(R.id.tv_delete_reason_2).setOnClickListener(new DeleteMomentReasonTwoListener(this));
                view.findViewById(R.id.tv_delete_reason_3).setOnClickListener(new DeleteMomentReasonThreeListener(this));
                view.findViewById(R.id.tv_delete_reason_4).setOnClickListener(new DeleteMomentReasonFourListener(this));
                view.findViewById(R.id.tv_delete_reason_5).setOnClickListener(new DeleteMomentReasonFiveListener(this));
                view.findViewById(R.id.rl_logout_cancel).setOnClickListener(new CancelDeleteReasonListener(this));
                break;
            }
        }
    }
}

/*
 * Wires the buttons of the delete-reason popup once CustomPopup has inflated its content. Each of
 * the five reason rows gets its own listener, and the cancel row gets a dismiss listener. Every
 * listener is given this object, so it can reach the moment and the activity through
 * moreClickListener.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class DeletePopupInitializer implements CustomPopup.PopupShowListener {
    DeletePopupInitializer(MomentDeleteClickListener momentDeleteClickListener) {
        this.moreClickListener = momentDeleteClickListener;
    }

    final MomentDeleteClickListener moreClickListener;

    @Override
    public void onContentInflated(View view, int layoutId) {
        // For any other layout this listener does nothing, so the wiring happens only for the
        // delete-moment window.
        if (layoutId == R.layout.window_delete_moment) {
            view.findViewById(R.id.tv_delete_reason_1).setOnClickListener(new DeleteReason1ClickListener(this));
            view.findViewById(R.id.tv_delete_reason_2).setOnClickListener(new DeleteReason2ClickListener(this));
            view.findViewById(R.id.tv_delete_reason_3).setOnClickListener(new DeleteReason3ClickListener(this));
            view.findViewById(R.id.tv_delete_reason_4).setOnClickListener(new DeleteReason4ClickListener(this));
            view.findViewById(R.id.tv_delete_reason_5).setOnClickListener(new DeleteReason5ClickListener(this));
            view.findViewById(R.id.rl_logout_cancel).setOnClickListener(new DeleteCancelClickListener(this));

        }
    }
}

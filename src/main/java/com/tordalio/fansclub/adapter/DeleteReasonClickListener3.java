/*
 * When the third reason row of the delete popup is clicked, sends a delete request for the current
 * moment with reason code 3 and then closes the popup; DeleteReasonCallback3 updates the list on
 * success.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteReasonClickListener3 implements View.OnClickListener {
    final DeleteMomentDialogCallback parent;

    DeleteReasonClickListener3(DeleteMomentDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With no popup set, the click sends no request.
        if (parent.owner.owner.popupWindow != null) {
            ClubRepository.getInstance().deleteMoment(parent.owner.moment.getId(),3, new DeleteReasonCallback3(this, null));
            parent.owner.owner.popupWindow.dismiss();
        }
    }
}

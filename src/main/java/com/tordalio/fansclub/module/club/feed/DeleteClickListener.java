/*
 * Click handler in the delete-reason popup that asks ClubRepository to delete the current moment,
 * passing DeleteCallback for the result.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteClickListener implements View.OnClickListener {
    final DeleteReasonPopupListener menu;

    DeleteClickListener(DeleteReasonPopupListener menu) {
        this.menu = menu;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Nothing happens unless the popup exists. The request is sent and the popup is closed at
        // once, without waiting for the response.
        if (menu.listener.holder.popupWindow != null) {
            // The 1 is passed unchanged on every delete; the moment id comes from the listener
            // that opened the menu.
            ClubRepository.getInstance().deleteMoment(menu.listener.moment.getId(), 1, new DeleteCallback(this, null));
            menu.listener.holder.popupWindow.dismiss();
        }
    }
}

/*
 * Handles the delete entry of a feed moment's popup menu. It compares the moment's author with the
 * logged-in user id stored in preferences. If the author is the current user, it calls
 * ClubRepository.deleteMoment directly and DeleteCallback2 refreshes the list. Otherwise it
 * replaces the adapter's popup with a deletion-reason sheet whose buttons are wired by
 * DeleteReasonListener.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteMenuClick implements View.OnClickListener {
    final FeedAdapter holder;
    final MomentListBean moment;

    DeleteMenuClick(FeedAdapter feedAdapter, MomentListBean item) {
        this.holder = feedAdapter;
        this.moment = item;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
               VdsAgent.onClick(this, view);
        // The menu popup has to be dismissed before holder.popupWindow is overwritten below. Once
        // the field points to the new sheet, the old window could no longer be closed through it.
        this.holder.popupWindow.dismiss();
        // Someone else's moment: ask for a deletion reason first; own moment: delete right away
        if (this.moment.getUserId() != ((Integer) PreferenceHelper.get("id", Integer.valueOf(-1))).intValue()) {
            FeedAdapter feedAdapter = this.holder;
            // The new popup is kept in holder.popupWindow, so the reason handlers can reach and
            // dismiss it later. The show listener wires those handlers once the
            // window_delete_moment layout has been inflated.
            feedAdapter.popupWindow = new CustomPopup.Builder(feedAdapter.context).setContentLayout(R.layout.window_delete_moment).setSize(-1, -2).setDimAmount(0.5f).setAnimationStyle(R.style.Animation).setShowListener(new DeleteReasonListener(this)).build();
            PopupWindow popupWindow = this.holder.popupWindow;
            LinearLayout linearLayout = this.holder.forwardLayout;
            // forwardLayout serves only as the parent view for placement. The sheet is pinned to
            // the bottom of the window with no offset, and the same call is reported to VdsAgent.
            popupWindow.showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation(popupWindow, linearLayout, Gravity.BOTTOM, 0, 0);
            return;
        }
        // For the user's own moment, no reason is asked and the second argument is passed as 0.
        ClubRepository.getInstance().deleteMoment(this.moment.getId(), 0, new DeleteCallback2(this, (BaseView) null));
    }
}

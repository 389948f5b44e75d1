/*
 * Handles a tap on a row's follow button by asking the adapter to change the follow state of that
 * row's user.
 */
package com.tordalio.fansclub.module.find;

import android.view.View;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.UsersBean;
import com.draleno.corelib.widget.button.RoundCornerButton;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FollowClickListener implements View.OnClickListener {

    final PraiseAdapter adapter;
    final BaseViewHolder holder;
    final UsersBean user;

    FollowClickListener(PraiseAdapter adapter, BaseViewHolder holder, UsersBean user) {
        this.adapter = adapter;
        this.holder = holder;
        this.user = user;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The button is looked up through the holder at tap time and handed on, so the callback
        // can restyle it when the reply arrives.
        RoundCornerButton button = (RoundCornerButton) holder.findView(R.id.btn_item_praise);
        // State 0 sends status 1; states 1 and 2 both send status 0; any other state sends
        // nothing. For example, tapping a mutual follow (2) sends 0.
        if (user.getIsFollow() == 0) {
            adapter.requestFollow(user.getUserId(), 1, button, user);
        } else if (2 == user.getIsFollow()) {
            adapter.requestFollow(user.getUserId(), 0, button, user);
        } else if (1 == user.getIsFollow()) {
            adapter.requestFollow(user.getUserId(), 0, button, user);
        }
    }

}

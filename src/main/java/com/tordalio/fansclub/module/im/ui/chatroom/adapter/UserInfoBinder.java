/*
 * Writes a sender's avatar and display name into a chat row when user info arrives, with the same
 * latest-binder tag check on the avatar view as NoticeBinder. It also sets a long press on the
 * avatar that posts a ChannelUserEvent for that user.
 */
package com.tordalio.fansclub.module.im.ui.chatroom.adapter;

import android.annotation.SuppressLint;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.event.ChannelUserEvent;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;

class UserInfoBinder extends ResultCallback<NimUserInfo> {
    final BaseViewHolder holder;
    /**
     * Holds the account bindAvatar passes in, which is the message sender's and not necessarily
     * the current user's.
     */
    final String myAccount;
    final ChatMessageAdapter adapter;

    UserInfoBinder(ChatMessageAdapter adapter, BaseViewHolder holder, String myAccount) {
        this.adapter = adapter;
        this.holder = holder;
        this.myAccount = myAccount;
        // The holder keeps its most recent binder; older binders no longer own the row.
        holder.putTag(R.id.iv_header, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(NimUserInfo userInfo) {
        if (holder.getTag(R.id.iv_header) != this) return;
        holder.loadImage(R.id.iv_header, userInfo.getAvatar());
        holder.setLongClickListener(R.id.iv_header, v -> {
            // A long press on one's own avatar posts nothing.
            if (!myAccount.equals(IMCore.getInstance().getAccount()))
                EventBus.getDefault().post(new ChannelUserEvent(userInfo));
        });
        holder.setText(R.id.tv_name, userInfo.getName());
    }
}

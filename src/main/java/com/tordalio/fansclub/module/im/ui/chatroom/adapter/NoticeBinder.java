/*
 * Fills a party join or leave notice row once user info for the notice's account arrives. It tags
 * itself on the holder's notification view when built, and onSuccess writes only while that tag is
 * still itself, so a stale lookup cannot overwrite a recycled row. Category 4 reads as joining and
 * any other category as leaving. The current user sees first-person text, while others are shown
 * by display name.
 */
package com.tordalio.fansclub.module.im.ui.chatroom.adapter;

import android.annotation.SuppressLint;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

class NoticeBinder extends ResultCallback<NimUserInfo> {
    final BaseViewHolder holder;
    /**
     * Supplies both the category and the outId account whose name is looked up.
     */
    final com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg message;
    final ChatMessageAdapter adapter;

    NoticeBinder(ChatMessageAdapter adapter, com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg message, BaseViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        // The holder keeps its most recent binder; older binders no longer own the row.
        holder.putTag(R.id.tv_notification, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(NimUserInfo userInfo) {
        if (holder.getTag(R.id.tv_notification) != this) return;
        if (message.getCategory() == 4) {
            // outId is compared with the logged-in account; the looked-up name is used only when
            // they differ.
            if (message.getOutId().equals(IMCore.getInstance().getAccount())) {
                holder.getTextView(R.id.tv_notification).setText("你加入了聚会");
            } else {
                holder.getTextView(R.id.tv_notification).setText(userInfo.getName() + " 加入了聚会");
            }
        } else if(message.getCategory() == 5) {
            if (message.getOutId().equals(IMCore.getInstance().getAccount())) {
                holder.getTextView(R.id.tv_notification).setText("你离开了聚会");
            } else {
                holder.getTextView(R.id.tv_notification).setText(userInfo.getName() + " 离开了聚会");
            }
        } else {
            if (message.getOutId().equals(IMCore.getInstance().getAccount())) {
                holder.getTextView(R.id.tv_notification).setText("你离开了聚会");
            } else {
                holder.getTextView(R.id.tv_notification).setText(userInfo.getName() + " 离开了聚会");
            }
        }

    }
}

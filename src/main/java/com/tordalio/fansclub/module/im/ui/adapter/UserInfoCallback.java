package com.tordalio.fansclub.module.im.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Fills a session row's avatar and name once user info arrives. The views belong to a holder that
 * may have been rebound to another session by then; a callback that is no longer the row's latest
 * is ignored.
 */
class UserInfoCallback extends ResultCallback<NimUserInfo> {
    final ImSessionListAdapter adapter;
    final BaseViewHolder holder;
    final ImageView avatarView;
    final TextView nameView;

    UserInfoCallback(ImSessionListAdapter adapter, BaseViewHolder holder, ImageView avatarView, TextView nameView) {
        this.adapter = adapter;
        this.holder = holder;
        this.avatarView = avatarView;
        this.nameView = nameView;
        nameView.setTag(this);
    }

    @Override
    public void onSuccess(NimUserInfo result) {
        if (nameView.getTag() != this) {
            return;
        }
        holder.loadImage(avatarView, result.getAvatar());
        nameView.setText(result.getName());
    }
}

/*
 * Fetches a chat sender's profile asynchronously and, on success, loads its avatar URL into the
 * header image of the row held by the given view holder.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

class AvatarCallback extends ResultCallback<NimUserInfo>{

    final BaseViewHolder holder;
    final ChatMessageAdapter adapter;

    AvatarCallback(ChatMessageAdapter adapter,BaseViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onSuccess(NimUserInfo nimUserInfo) {
        // Only the success path is handled here, so a failed lookup leaves whatever image the
        // header view already shows.
        holder.loadImage(R.id.iv_header, nimUserInfo.getAvatar());
    }
}

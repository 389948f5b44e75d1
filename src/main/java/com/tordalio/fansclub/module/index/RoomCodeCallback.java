package com.tordalio.fansclub.module.index;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomCodeInfo;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.module.roompreview.RoomPreviewDialog;

import org.jetbrains.annotations.NotNull;

/**
 * An invite code copied from a share was found: the invited party's preview opens with the
 * inviter, and the copied invite is cleared so it opens only once.
 */
class RoomCodeCallback extends BaseCallback<FcBaseBean<RoomCodeInfo>> {
    final IndexActivity activity;

    RoomCodeCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<RoomCodeInfo> bean) {
        RoomCodeInfo info = bean.getData();
        // For a finishing activity or missing info the result is dropped, and the clipboard keeps
        // the invite.
        if (activity.isFinishing() || info == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // An empty plain-text clip replaces the copied invite, so the next check finds no
            // code.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        RoomPreviewDialog dialog = new RoomPreviewDialog(activity, info.getRoomId());
        // Without a user the preview still opens, just without invite info.
        if (info.getUser() != null) {
            dialog.setInviteInfo(info.getUser().getUserName(), info.getUser().getHeadImgSmall());
        }
        dialog.show();
    }
}

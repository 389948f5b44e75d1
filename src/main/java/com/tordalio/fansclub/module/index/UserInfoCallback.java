package com.tordalio.fansclub.module.index;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.module.roompreview.RoomPreviewDialog;

import org.jetbrains.annotations.NotNull;

/**
 * A link to a party card: once the sharing user is known, the party's preview opens with them as
 * the inviter.
 */
class UserInfoCallback extends BaseCallback<FcBaseBean<UserInfoBean>> {
    final IndexActivity activity;
    final String roomId;

    UserInfoCallback(IndexActivity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<UserInfoBean> bean) {
        // If the activity is finishing or the user is missing, no preview opens at all. A room
        // code without a user still opens its preview.
        if (activity.isFinishing() || bean.getData() == null) {
            return;
        }
        new RoomPreviewDialog(activity, roomId)
                .setInviteInfo(bean.getData().getUserName(), bean.getData().getHeadImgSmall())
                .show();
    }
}

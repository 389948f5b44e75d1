/*
 * Receives the reply to the follow or unfollow request sent by ChannelUserDialog and copies the
 * server's isFollow value into the dialog's userInfo, so later reads see the new state.
 */
package com.tordalio.fansclub.module.im.ui.dialog;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.FollowBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

class FollowCallback2 extends BaseCallback<FcBaseBean<FollowBean>> {
    final ChannelUserDialog dialog;

    FollowCallback2(ChannelUserDialog channelUserDialog) {
        dialog = channelUserDialog;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<FollowBean> followBeanFcBaseBean) {
        dialog.userInfo.setIsFollow(followBeanFcBaseBean.getData().getIsFollow());
    }
}

/*
 * Stores the chat partner's profile once it loads: copies the out id, user id and name onto the
 * activity, shows the name in the toolbar, tells the adapter the target id and loads the chat
 * history.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.module.im.core.IMCore;

import org.jetbrains.annotations.NotNull;

/**
 * 加载目标用户信息完成
 */
class TargetUserInfoCallback extends BaseCallback<FcBaseBean<UserInfoBean>> {
    final NIMChatActivity activity;

    TargetUserInfoCallback(NIMChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<UserInfoBean> response) {
        UserInfoBean mTargetUserInfo = response.getData();
        // A null payload schedules getUserInfo again after 500 ms, and this repeats each time the
        // payload is null.
        if (mTargetUserInfo == null) {
            //如果没有返回 促使 更新信息
            activity.etInput.postDelayed(activity::getUserInfo, 500);
        } else {
            //赋值完成加载历史聊天记录
            activity.targetUserInfo = mTargetUserInfo;
            activity.outId = activity.targetUserInfo.getOutId();
            //设置userId
            activity.userId = activity.targetUserInfo.getUserId();
            //设置用户名称
            activity.userName = activity.targetUserInfo.getUserName();
            activity.toolbarUsername.setText(activity.userName);

            activity.mAdapter.setTargetUserId(activity.targetUserInfo.getUserId());
            activity.loadData(null);
        }
        // This runs on both branches; when the payload was null, whatever out id the activity
        // already held is registered.
        IMCore.getInstance().setP2PChattingAccount(activity.outId);
    }
}

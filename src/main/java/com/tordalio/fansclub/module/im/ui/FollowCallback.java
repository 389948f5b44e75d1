/*
 * Handles a successful follow from the chat screen: marks the target user as followed and, when
 * the server reports a friendship was set, sends a system message and shows it in the list.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.AttentionByImBean;
import com.tordalio.fansclub.entity.NIMSystemMsg;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 关注回调
 */
class FollowCallback extends BusinessCallback {
    final NIMChatActivity activity;

    FollowCallback(NIMChatActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        //关注成功
        activity.targetUserInfo.setIsFollow(2);
        AttentionByImBean attentByImBean = (AttentionByImBean) obj;
        // Only a setFriend of 1 triggers the system message; other values just leave the follow
        // state changed.
        if (attentByImBean.getSetFriend() == 1) {
            NIMSystemMsg systemMsg = NIMSystemMsg.create();
            IMMessage imMessage = IMCore.getInstance().sendSystemMessage(activity.outId, systemMsg);
            // A null message from sendSystemMessage means nothing is added to the list.
            if (imMessage == null)
                return;
            activity.mAdapter.appendMessage(imMessage);
            activity.scrollToBottom();
        }
    }
}

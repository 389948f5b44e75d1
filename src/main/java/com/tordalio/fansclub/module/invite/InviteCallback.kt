/*
 * Once the invite message is sent, marks the friend as invited and redraws its row, which hides
 * the invite button and shows the invited label.
 */
package com.tordalio.fansclub.module.invite

import com.tordalio.fansclub.base.ResultCallback
import com.tordalio.fansclub.entity.FriendBean
import com.netease.nimlib.sdk.msg.model.IMMessage

class InviteCallback(
    private val activity: InviteCreateGroupAct,
    private val user: FriendBean.UsersBean,
    private val position: Int
) : ResultCallback<IMMessage>() {
    override fun onSuccess(result: IMMessage?) {
        user.isInviteCreateGroup = 1
        activity.mAdapter.notifyItemChanged(position)
    }
}

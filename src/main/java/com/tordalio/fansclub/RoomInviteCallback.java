/*
 * When the room request succeeds, builds a chat-room invite message and queues it with
 * AppNotifyUtils. The message combines the inviter's details from the push payload with the room
 * details from the server response.
 */
package com.tordalio.fansclub;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.PushBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinChatRoomMsg;
import com.tordalio.fansclub.util.AppNotifyUtils;

class RoomInviteCallback extends BaseCallback<FcBaseBean<RoomBean>> {
  final DemoIntentService service;

  final PushBean pushBean;

  RoomInviteCallback(DemoIntentService service, PushBean pushBean) {
    this.service = service;
    this.pushBean = pushBean;
  }

  @Override
  public void onSuccess(@org.jetbrains.annotations.NotNull FcBaseBean<RoomBean> result) {
    // Name, user id and both head images come from the push that triggered the request. Room id,
    // chat-room name and color type come from result.getData(), which must be present.
    NIMInviteJoinChatRoomMsg msg = NIMInviteJoinChatRoomMsg.create(pushBean.getRedirection().getParams().getUserName(), pushBean.getRedirection().getParams().getUserId(), pushBean.getRedirection().getParams().getHeadImg(), pushBean.getRedirection().getParams().getHeadImgSmall(), result.getData().getRoomId(), result.getData().getChatRoomName(), result.getData().getColorType());
    AppNotifyUtils.getInstance().enqueue(msg);
  }
}

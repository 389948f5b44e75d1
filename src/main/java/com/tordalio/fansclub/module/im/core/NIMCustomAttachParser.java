package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.entity.NIMSystemMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMBarrageAttachment;
import com.tordalio.fansclub.module.im.custommsg.NIMGameMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMGroupChangedMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMImageMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinChatRoomMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinGroupMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMMatchMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMMsgAttachment;
import com.tordalio.fansclub.module.im.custommsg.NIMRoomInfoUpdateMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMSystemHintMsg;
import com.draleno.corelib.util.Logger;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

public class NIMCustomAttachParser implements MsgAttachmentParser {

    private static final String TAG = "NIMCustomAttachParser";

    @Override
    public MsgAttachment parse(String json) {

        NIMMsgAttachment customAttachment = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The base attachment is read first only to get the type. The type then picks a
            // subclass built again from the same JSON.
            customAttachment = NIMMsgAttachment.create(jsonObject);
            // Types outside 1 to 12 keep the base NIMMsgAttachment.
            if (customAttachment.getType() == 1) {
                customAttachment = new NIMSystemMsg(jsonObject);
            } else if (customAttachment.getType() == 2) {
                customAttachment = new NIMImageMsg(jsonObject);
            } else if (customAttachment.getType() == 3) {
                customAttachment = new NIMAudioMsg(jsonObject);
            } else if (customAttachment.getType() == 4) {
                /**
                 * 邀请加入某个群
                 */
                customAttachment = new NIMInviteJoinGroupMsg(jsonObject);
            } else if (customAttachment.getType() == 5) {
                /**
                 * 群信息发生改变
                 */
                customAttachment = new NIMGroupChangedMsg(jsonObject);
            } else if (customAttachment.getType() == 6) {
                /**
                 * 房间信息发生改变
                 */
                customAttachment = new NIMRoomInfoUpdateMsg(jsonObject);
            } else if (customAttachment.getType() == 7) {
                /**
                 * 邀请加入某个房间
                 */
                customAttachment = new NIMInviteJoinChatRoomMsg(jsonObject);
            } else if (customAttachment.getType() == 8) {
                /**
                 * 匹配消息
                 */
                customAttachment = new NIMMatchMsg(jsonObject);
            } else if(customAttachment.getType() == 9) {
                /**
                 * 系统提示语
                 */
                customAttachment = new NIMSystemHintMsg(jsonObject);
            } else if (customAttachment.getType() == 10) {
                /**
                 * 房间弹幕消息
                 */
                customAttachment = new NIMBarrageAttachment(jsonObject);
            } else if (customAttachment.getType() == 11) {
                /**
                 * 邀请加入 <聊会>
                 */
                customAttachment = new NIMInviteJoinMsg(jsonObject);
            } else if (customAttachment.getType() == 12) {
                /**
                 * 游戏消息
                 */
                customAttachment = new NIMGameMsg(jsonObject);
            }
        } catch (Exception e) {
            // Any exception is only logged. The result is then null if the JSON or the base parse
            // failed, or the base attachment if a subclass constructor failed.
            Logger.error(TAG, "云信自定义消息解析错误");
        }

        return customAttachment;
    }
}

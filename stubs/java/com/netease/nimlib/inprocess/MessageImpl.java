// Part of the in-process stand-in for the NetEase IM SDK: the message object behind IMMessage, built
// by MessageBuilder and kept by ImEngine in each account's sessions.
package com.netease.nimlib.inprocess;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

public class MessageImpl implements IMMessage {
    String uuid;
    String sessionId;
    SessionTypeEnum sessionType;
    MsgTypeEnum msgType;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    MsgStatusEnum status = MsgStatusEnum.sending;
    String fromAccount;
    String fromNick;
    String content = "";
    long time;
    MsgAttachment attachment;
    CustomMessageConfig config;

    /**
     * A new outgoing message of the logged-in account, stamped with a fresh id and the IM clock.
     */
    public MessageImpl(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.uuid = UUID.randomUUID().toString().replace("-", "");
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        ImEngine.get().stampOutgoing(this);
    }

    protected MessageImpl() {
    }

    public static MessageImpl text(String sessionId, SessionTypeEnum type, String text) {
        MessageImpl message = new MessageImpl(sessionId, type, MsgTypeEnum.text);
        message.content = text == null ? "" : text;
        return message;
    }

    public static MessageImpl withAttachment(MessageImpl message, MsgAttachment attachment) {
        message.attachment = attachment;
        return message;
    }

    /**
     * A message-less anchor for history queries: only its session and time matter.
     */
    public static MessageImpl anchor(String sessionId, SessionTypeEnum type, long time) {
        MessageImpl message = new MessageImpl();
        message.uuid = "";
        message.sessionId = sessionId;
        message.sessionType = type;
        message.msgType = MsgTypeEnum.text;
        message.time = time;
        return message;
    }

    protected MessageImpl newInstance() {
        return new MessageImpl();
    }

    /**
     * The copy another account gets: the attachment travels as its JSON and is rebuilt by the
     * registered parser (images by ImageAttachment itself), as a receiving client would.
     */
    MessageImpl copyFor(String sessionIdOfViewer, MsgDirectionEnum direction, MsgAttachmentParser parser) {
        MessageImpl copy = newInstance();
        copy.uuid = uuid;
        copy.sessionId = sessionIdOfViewer;
        copy.sessionType = sessionType;
        copy.msgType = msgType;
        copy.direct = direction;
        copy.status = MsgStatusEnum.success;
        copy.fromAccount = fromAccount;
        copy.fromNick = fromNick;
        copy.content = content;
        copy.time = time;
        copy.config = config;
        copy.attachment = rebuild(attachment, parser);
        return copy;
    }

    static MsgAttachment rebuild(MsgAttachment attachment, MsgAttachmentParser parser) {
        // notifications are the IM's own, the app's parser only reads custom attachments
        if (attachment == null || attachment instanceof NotificationAttachment) {
            return attachment;
        }
        String json = attachment.toJson(false);
        try {
            if (attachment instanceof ImageAttachment) {
                return new ImageAttachment(json);
            }
            if (parser != null && json != null) {
                MsgAttachment parsed = parser.parse(json);
                if (parsed != null) {
                    return parsed;
                }
            }
        } catch (Exception ignored) {
            // an attachment that does not rebuild is passed on as it was sent
        }
        return attachment;
    }

    boolean keepsHistory() {
        return config == null || config.enableHistory;
    }

    boolean countsUnread() {
        return config == null || config.enableUnreadCount;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    /**
     * Always null in this stub, whereas the SDK's message returns the remote extension map it
     * carries.
     */
    @Override
    public Map<String, Object> getRemoteExtension() {
        return null;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }
}

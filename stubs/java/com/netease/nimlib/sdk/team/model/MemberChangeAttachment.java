// Stand-in for the NetEase IM SDK's MemberChangeAttachment: the notice that a team's member list changed.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class MemberChangeAttachment extends NotificationAttachment {
    public MemberChangeAttachment(NotificationType type) {
        super(type);
    }
}

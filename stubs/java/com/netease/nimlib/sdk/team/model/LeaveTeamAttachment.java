// Stand-in for the NetEase IM SDK's LeaveTeamAttachment: the notice that a member left a team.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class LeaveTeamAttachment extends NotificationAttachment {
    public LeaveTeamAttachment(NotificationType type) {
        super(type);
    }
}

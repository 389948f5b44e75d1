// Stand-in for the NetEase IM SDK's UpdateTeamAttachment: the notice that a team's details changed.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class UpdateTeamAttachment extends NotificationAttachment {
    public UpdateTeamAttachment(NotificationType type) {
        super(type);
    }
}

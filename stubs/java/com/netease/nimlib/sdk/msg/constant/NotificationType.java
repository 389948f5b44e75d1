// Stand-in for the NetEase IM SDK's NotificationType: what a notification message tells of.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Holds only part of the SDK's constants.
 */
public enum NotificationType {
    ChatRoomMemberIn, ChatRoomMemberExit
}

// Stand-in for the NetEase IM SDK's SessionTypeEnum: the kind of conversation a message belongs to.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Holds only part of the SDK's constants.
 */
public enum SessionTypeEnum {
    None, P2P, Team, ChatRoom
}

// Stand-in for the NetEase IM SDK's MsgTypeEnum: the kind of content a message carries.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Holds only part of the SDK's constants.
 */
public enum MsgTypeEnum {
    text, image, notification, custom
}

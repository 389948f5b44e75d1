// Stand-in for the NetEase IM SDK's MsgStatusEnum: the delivery state of a message kept by the
// in-process IM (sending until the send completes, then success; fail when it was refused).
package com.netease.nimlib.sdk.msg.constant;

/**
 * Holds only part of the SDK's constants.
 */
public enum MsgStatusEnum {
    sending, success, fail
}

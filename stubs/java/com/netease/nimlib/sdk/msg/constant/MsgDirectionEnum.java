// Stand-in for the NetEase IM SDK's MsgDirectionEnum: whether the viewing account sent (Out) or
// received (In) a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}

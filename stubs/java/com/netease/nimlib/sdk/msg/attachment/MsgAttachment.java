// Stand-in for the NetEase IM SDK's MsgAttachment: the content of a non-text message; toJson is
// what the in-process IM carries to the receiver, where the registered parser rebuilds it.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}

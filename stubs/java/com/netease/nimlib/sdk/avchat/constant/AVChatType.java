// Stand-in for the NetEase IM SDK's AVChatType: the kind of call a channel carries.
package com.netease.nimlib.sdk.avchat.constant;

/**
 * Only AUDIO here; the SDK also has VIDEO.
 */
public enum AVChatType {
    AUDIO
}

// Stand-in for the NetEase IM SDK's AVChatChannelInfo: a voice channel that was created.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
    private final String channelName;
    private final long timestamp;

    public AVChatChannelInfo(String channelName, long timestamp) {
        this.channelName = channelName;
        this.timestamp = timestamp;
    }

    public String getChannelName() {
        return channelName;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

// Stand-in for the NetEase IM SDK's AVChatLiveCompositingLayout: how a live stream composes the
// members; kept as a parameter value only.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatLiveCompositingLayout {
    private final int mode;
    private final String config;

    public AVChatLiveCompositingLayout(int mode, String config) {
        this.mode = mode;
        this.config = config;
    }

    public int getMode() {
        return mode;
    }

    public String getConfig() {
        return config;
    }
}

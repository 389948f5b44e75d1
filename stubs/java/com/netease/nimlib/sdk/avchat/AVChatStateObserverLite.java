// Stand-in for the NetEase IM SDK's AVChatStateObserverLite: the voice-channel events the stand-in
// device reports (this account joined or left, another member came or went).
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserverLite {
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onLeaveChannel();
}

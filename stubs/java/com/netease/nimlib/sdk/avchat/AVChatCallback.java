// Stand-in for the NetEase IM SDK's AVChatCallback: the answer of a voice-channel request, delivered
// on the main looper.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}

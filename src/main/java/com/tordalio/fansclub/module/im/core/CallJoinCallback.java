/*
 * Handles the result of joining a voice call room. Success is passed to the caller and then the
 * audio route is set up, while exceptions and failure codes become errors on the same
 * ResultCallback. The voice-call audio focus requested here is given up in LeaveChannelCallback.
 */
package com.tordalio.fansclub.module.im.core;

import android.content.Context;
import android.media.AudioManager;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.base.ResultCallback;
import com.draleno.corelib.util.DeviceUtils;
import com.draleno.corelib.util.Logger;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * @description 【加入语音房间】
 */
class CallJoinCallback implements AVChatCallback<AVChatData> {
    final IMCore imCore;
    final ResultCallback callback;

    CallJoinCallback(IMCore imCore, ResultCallback callback) {
        this.imCore = imCore;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AVChatData avChatData) {
        // The caller is notified before the speaker and audio focus are changed, so it runs while
        // the audio route is still as it was.
        callback.onSuccess(avChatData);
        // 如果插入有线耳机，则不开扬声器
        int state = DeviceUtils.getHeadsetConnectionState(FcApp.getAppContext());
        Logger.debug(IMCore.TAG, "加入语音房间，耳机状态：" + state);
        // Only a headset state of zero or below turns the speaker on. A positive state leaves the
        // speaker setting unchanged.
        if (state <= 0) {
            // 打开扬声器
            AVChatManager.getInstance().setSpeaker(true);
        }
        try {
            AudioManager audioManager = (AudioManager) FcApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Requests voice-call focus with no focus listener, for a transient gain.
                audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onException(Throwable throwable) {
        // An exception carries no code, so -1 is reported with it.
        callback.onError(-1, throwable);
    }

    @Override
    public void onFailed(int i) {
        callback.onError(i, new RuntimeException("error code:" + i));
    }
}

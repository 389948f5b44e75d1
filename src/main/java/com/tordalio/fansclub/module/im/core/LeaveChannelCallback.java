/*
 * Handles the result of leaving a voice channel. Whatever the outcome, it first disables RTC on
 * IMCore and gives up audio focus, then reports to an optional ResultCallback: null data on
 * success, or an error code with a Throwable otherwise.
 */
package com.tordalio.fansclub.module.im.core;

import android.content.Context;
import android.media.AudioManager;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.base.ResultCallback;
import com.draleno.corelib.util.Logger;
import com.netease.nimlib.sdk.avchat.AVChatCallback;

/**
 * @description 【离开语音频道回调】
 */
class LeaveChannelCallback implements AVChatCallback<Void> {
    final IMCore imCore;
    final ResultCallback callback;
    final String channelName;

    LeaveChannelCallback(IMCore imCore, String channelName, ResultCallback callback) {
        this.imCore = imCore;
        this.channelName = channelName;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void param) {
        Logger.debug(IMCore.TAG, "leave :" + channelName);
        releaseAudio();
        if (null != callback) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void onException(Throwable exception) {
        releaseAudio();
        if (null != callback) {
            // The exception's hashCode is reported as the error code.
            callback.onError(exception.hashCode(), exception);
        }
    }

    @Override
    public void onFailed(int code) {
        releaseAudio();
        if (null != callback) {
            callback.onError(code, new Throwable("code:" + code));
        }
    }

    /**
     * Runs before the caller is notified in all three outcomes, so RTC is already disabled when
     * the caller hears back. Exceptions from the audio manager are printed and do not stop the
     * caller from being notified.
     */
    private void releaseAudio() {
        imCore.disableRtc();
        try {
            AudioManager audioManager = (AudioManager) FcApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // null, the same (absent) listener that CallJoinCallback requested focus with.
                audioManager.abandonAudioFocus(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

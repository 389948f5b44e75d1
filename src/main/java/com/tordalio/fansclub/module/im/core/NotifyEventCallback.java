/*
 * Turns a Boolean result into a CountEvent on the default EventBus, ignoring the Boolean's value.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.event.CountEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 【将结果以事件形式发出】
 */
class NotifyEventCallback extends ResultCallback<Boolean> {
    final FcAVChatStateObserver observer;
    final int eventCode;

    NotifyEventCallback(FcAVChatStateObserver observer, int eventCode) {
        this.observer = observer;
        this.eventCode = eventCode;
    }

    @Override
    public void onSuccess(Boolean data) {
        EventBus.getDefault().post(new CountEvent(eventCode));
    }

    @Override
    public void onError(int errorCode, Throwable exception) {
        super.onError(errorCode, exception);
        // After the base handling, the error code itself is posted, so subscribers get the same
        // event type on failure but carrying errorCode instead of eventCode.
        EventBus.getDefault().post(new CountEvent(errorCode));
    }
}

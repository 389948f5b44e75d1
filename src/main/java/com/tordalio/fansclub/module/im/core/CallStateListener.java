/*
 * Listens for phone call state changes. When a call goes off-hook or back to idle, it posts the
 * new state on the default EventBus as a SingleIntEvent; ringing is ignored.
 */
package com.tordalio.fansclub.module.im.core;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tordalio.fansclub.event.SingleIntEvent;
import com.draleno.corelib.util.Logger;

import org.greenrobot.eventbus.EventBus;

class CallStateListener extends PhoneStateListener {
    CallStateListener() {
    }

    @Override
    public void onCallStateChanged(int incomingState, String number) {
        super.onCallStateChanged(incomingState, number);
        //接通或挂断 电话 发出通知
        if (incomingState == TelephonyManager.CALL_STATE_OFFHOOK || incomingState == TelephonyManager.CALL_STATE_IDLE) {
            Logger.debug(PhoneReceiver.TAG, "onCallStateChanged state:" + incomingState);
            // Subscribers receive the raw TelephonyManager state constant.
            EventBus.getDefault().post(new SingleIntEvent(incomingState));
        }
    }

}

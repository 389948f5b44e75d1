/*
 * Watches call state through a static TelephonyManager listener and, as a broadcast receiver,
 * prints outgoing-call broadcasts to standard output.
 */
package com.tordalio.fansclub.module.im.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tordalio.fansclub.application.FcApp;

import java.util.Objects;

public class PhoneReceiver extends BroadcastReceiver {

    final static String TAG = "PhoneReceiver";
    private static boolean registered = false;
    private static TelephonyManager telephonyManager;
    private static PhoneStateListener phoneStateListener = new CallStateListener();

    public static void listenForOutgoingCalls() {
        // The flag lets listenForOutgoingCalls run only once. It is set before the service lookup,
        // so if TelephonyManager comes back null, later calls do not retry.
        if (registered) return;
        registered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        telephonyManager = (TelephonyManager) FcApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) return;
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals accepts a null action, which simply does not match.
        if (Objects.equals(intent.getAction(), Intent.ACTION_NEW_OUTGOING_CALL)){
            System.out.println("去电");
        }
    }
}

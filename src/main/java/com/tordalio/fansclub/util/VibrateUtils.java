/*
 * Vibrates the device for the given time through the application context's Vibrator service, with
 * a 100 ms shortcut for a short buzz.
 */
package com.tordalio.fansclub.util;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;

import com.tordalio.fansclub.application.FcApp;

public class VibrateUtils {

    public static void vibrate(long milliseconds) {
        Context con = FcApp.getAppContext();
        Vibrator vib = (Vibrator) con.getSystemService(Service.VIBRATOR_SERVICE);
        // Does nothing when the service is unavailable.
        if (vib != null) {
            vib.vibrate(milliseconds);
        }
    }

    public static void vibrateShort() {
        vibrate(100);
    }
}

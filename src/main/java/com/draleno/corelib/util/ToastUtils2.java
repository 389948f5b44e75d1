/*
 * Shows a short toast on the main thread, calling Toast directly when already there and otherwise
 * posting to a main-looper Handler made once for the class.
 */
package com.draleno.corelib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts that may be requested from any thread; a null context or empty text shows nothing.
 */
public class ToastUtils2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Prefers the application context and falls back to the given one when that is null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

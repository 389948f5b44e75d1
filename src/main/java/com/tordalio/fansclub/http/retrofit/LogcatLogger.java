/*
 * Writes each HTTP log line to Logcat at error priority under the tag Http.
 */
package com.tordalio.fansclub.http.retrofit;

import android.util.Log;

class LogcatLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.e("Http", message);
    }
}

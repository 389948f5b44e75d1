/*
 * Delivers Messages on a given Looper to a Callback held only weakly. Once the callback has been
 * collected, incoming messages are silently dropped.
 */
package com.bytedance.tea.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler{

    WeakReference<Callback> callbackRef;

    public WeakHandler(Looper looper,Callback cb){
        super(looper);
        // Only a weak reference is kept, so the caller must hold the callback strongly for as long
        // as it wants messages.
        callbackRef = new WeakReference<>(cb);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback cb = callbackRef.get();
        if(cb != null && msg != null)
            cb.onMessage(msg);
    }

    public interface Callback {
        public void onMessage(Message msg);
    }
}

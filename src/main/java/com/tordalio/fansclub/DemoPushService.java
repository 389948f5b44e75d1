package com.tordalio.fansclub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK runs its connection in; the SDK is handed this class at start and
 * binds nothing to it here.
 */
public class DemoPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so a client that binds gets no interface.
        return null;
    }
}

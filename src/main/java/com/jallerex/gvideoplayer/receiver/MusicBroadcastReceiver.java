/*
 * Receives broadcasts but acts on none of them, because onReceive has an empty body.
 */
package com.jallerex.gvideoplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MusicBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}

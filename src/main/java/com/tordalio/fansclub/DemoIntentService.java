/*
 * Handles push intents on IntentService's worker thread, one intent at a time. A client id is
 * saved in preferences and, for a logged-in user, sent to the server. A message payload is parsed,
 * then triggers an asynchronous unread-count request. It is then either fetched as room info for
 * an immediate popup or turned into a system notification. The outcome of each network call is
 * handled by a separate callback object that gets this service and the data it needs.
 */
package com.tordalio.fansclub;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.draleno.corelib.base.FcActManager;
import com.draleno.corelib.util.JsonUtils;
import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.entity.PushBean;
import com.tordalio.fansclub.entity.RedirectionBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;

/**
 * Receives what the push service hands on: the client id of this device ("clientid"), and each
 * push message ("payload", a PushBean in JSON, with its "taskid" and "messageid"). The id is kept
 * and registered with the server. A message refreshes the unread counts; an invite to a party
 * pops up at once while the app is showing, anything else becomes a notification that
 * NotificationBroadcastReceiver routes when it is tapped.
 */
public class DemoIntentService extends IntentService {

    /**
     * One channel id serves every notification; on Android 8 and later, creating it again with the
     * same id leaves the existing channel in place.
     */
    private static final String CHANNEL_ID = "push";

    public DemoIntentService() {
        super("DemoIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can deliver a null intent when the service is restarted, so there is
        // nothing to read.
        if (intent == null) {
            return;
        }
        // One intent may carry both a client id and a payload; each part is checked and handled on
        // its own, client id first.
        String cid = intent.getStringExtra("clientid");
        if (cid != null) {
            onReceiveClientId(cid);
        }
        String payload = intent.getStringExtra("payload");
        if (payload != null) {
            onReceiveMessageData(payload, intent.getStringExtra("taskid"), intent.getStringExtra("messageid"));
        }
    }

    private void onReceiveClientId(String cid) {
        // Saved before the login check, so the id is kept even when the upload below is skipped.
        PreferenceHelper.put("clientid", cid);
        // Only a logged-in user can be tied to the device.
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            RetrofitManager.getApiService().uploadClientCid(0, cid).enqueue(new PushIdCallback(this, cid));
        }
    }

    private void onReceiveMessageData(String payload, String taskId, String messageId) {
        // If parsing yields null, the message is dropped with no count refresh and no
        // notification.
        PushBean pushBean = JsonUtils.fromJson(payload, PushBean.class);
        if (pushBean == null) {
            return;
        }
        // Runs for every parsed message, whether it later pops up or becomes a notification.
        RetrofitManager.getApiService().getUnreadMessageNum().enqueue(new UnreadCountCallback(this));
        RedirectionBean redirection = pushBean.getRedirection();
        // All four conditions must hold; for example, a party invite that arrives while the app is
        // in the background falls through to a normal notification.
        if (redirection != null && redirection.getParams() != null
                && "chatRoomFriendNotice".equals(redirection.getPage())
                && FcActManager.isAppOnForeground(this)) {
            RetrofitManager.getApiService().getRoomInfo(redirection.getParams().getRoomId())
                    .enqueue(new RoomInviteCallback(this, pushBean));
            // Returning here means a foreground invite never also produces a notification.
            return;
        }
        showNotification(pushBean, taskId, messageId);
    }

    private void showNotification(PushBean pushBean, String taskId, String messageId) {
        // The millisecond time, cut to an int, is both the notification id and the PendingIntent
        // request code, so each message gets its own notification and its own pending intent
        // instead of FLAG_UPDATE_CURRENT overwriting an earlier one's extras.
        int notificationId = (int) System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MESSAGE", pushBean);
        Intent click = new Intent(this, NotificationBroadcastReceiver.class);
        click.setAction("notification_clicked");
        click.putExtra(NotificationBroadcastReceiver.EXTRA_TYPE, notificationId);
        click.putExtra("taskid", taskId);
        click.putExtra("messageid", messageId);
        // The PushBean travels as a Serializable inside a Bundle stored under "MESSAGE", so the
        // receiver must read the bundle first and then the bean from it.
        click.putExtra("MESSAGE", bundle);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, notificationId, click,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        // Notification channels exist only from Android 8 (O); on older versions the builder's
        // channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Only the app name is shown as title, with no body text; auto-cancel clears the
        // notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(appName)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        manager.notify(notificationId, notification);
    }
}

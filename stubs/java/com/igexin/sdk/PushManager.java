// Stand-in for the Getui push SDK (com.igexin), a service that is not rebuilt: there is no push
// network to register with. Once the app has initialized it and registered its intent service,
// the stand-in hands that service this device's client id (extra "clientid"), as the SDK does
// when it connects (once for the running app); no push message ever arrives from it.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    /**
     * Random on each start of the process, where the Getui client id stays the same across starts
     * of one install.
     */
    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private Context context;
    private Class<?> intentServiceClass;
    private Context handedTo;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushServiceClass) {
        this.context = context.getApplicationContext();
        handOnClientId();
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
        handOnClientId();
    }

    private void handOnClientId() {
        if (context == null || intentServiceClass == null || context == handedTo) {
            return;
        }
        handedTo = context;
        context.startService(new Intent(context, intentServiceClass).putExtra("clientid", clientId));
    }

    /** Feedback on a tapped push (action 90100 and so on) has nowhere to go. */
    public void sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
    }
}

// Stand-in for the Getui push SDK (com.igexin), a service that is not rebuilt: there is no push
// network to register with, so initializing and registering the app's services start nothing and
// no push or client id ever arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushServiceClass) {
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
    }

    /** Feedback on a tapped push (action 90100 and so on) has nowhere to go. */
    public void sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
    }
}

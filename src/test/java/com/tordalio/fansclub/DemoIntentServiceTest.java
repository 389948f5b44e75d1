/*
 * Tests how the app's push intent service and its notification receiver behave, checking the
 * stored preferences, the local server's data store, posted notifications and started activities.
 * deliver runs the service on one intent and then lets the main looper run so that the requests it
 * sends to the server are answered. push builds an intent carrying a payload with fixed task and
 * message ids. Tests that need a server-side user sign in first through the login screen.
 */
package com.tordalio.fansclub;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.draleno.corelib.util.JsonUtils;
import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.entity.PushBean;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.mine.MineJobTest;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DemoIntentServiceTest extends MineJobTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The push service handing this intent to the app's intent service. */
    static void deliver(Intent intent) throws InterruptedException {
        // handleIntent runs the service's work on this thread; the 1500 ms settle lets the server
        // calls it starts finish before any assertion.
        Robolectric.buildIntentService(DemoIntentService.class, intent).create().handleIntent();
        settle(1500);
    }

    static Intent push(String payload) {
        return new Intent(app(), DemoIntentService.class).putExtra("payload", payload)
                .putExtra("taskid", "task-1").putExtra("messageid", "msg-1");
    }

    @Test
    public void theClientIdThePushServiceHandsOnIsRegisteredForTheUser() throws Exception {
        signIn("13800006002", "123456");
        start(IndexActivity.class, new Intent());
        Intent handed = shadowOf(app()).getNextStartedService();
        // The home screen can start several services, so they are drained in order until the one
        // aimed at this service class, whose client id is the one under test.
        while (!handed.getComponent().getClassName().equals(DemoIntentService.class.getName())) {
            handed = shadowOf(app()).getNextStartedService();
        }
        String cid = handed.getStringExtra("clientid");
        deliver(handed);
        // The client id must be both kept locally and saved on the signed-in user's server record.
        assertEquals(cid, PreferenceHelper.get("clientid", ""));
        assertEquals(cid, user(6002).get("clientCid").getAsString());
    }

    @Test
    public void aClientIdBeforeSignInIsKeptButNotRegistered() throws Exception {
        deliver(new Intent(app(), DemoIntentService.class).putExtra("clientid", "cid-before-login"));
        assertEquals("cid-before-login", PreferenceHelper.get("clientid", ""));
        // With nobody signed in the id is only kept locally, and no server user carries it.
        assertNull(server.store.first("users", "clientCid", "cid-before-login"));
    }

    @Test
    public void aTappedPushNotificationOpensItsPageAndTheUnreadCountIsRefreshed() throws Exception {
        signIn("13800006001", "123456");
        deliver(push("{\"type\":2,\"redirection\":{\"page\":\"userHome\",\"params\":{\"userId\":6003}}}"));
        // The expected count is computed from the server's unread notices for user 6001 rather
        // than fixed, so it follows the seeded data.
        int unread = server.store.where("notices", o -> o.get("userId").getAsInt() == 6001 && o.get("isRead").getAsInt() == 0).size();
        assertEquals(unread, PreferenceHelper.get("noticeNum", -1));

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The posted notification's content intent is handed straight to the receiver, as a tap
        // would deliver it; the page must open with the user id from the payload and the
        // notification must be cleared.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        new NotificationBroadcastReceiver().onReceive(app(), tap);
        assertEquals(6003, started(PersonPageActivity.class).getIntExtra("personInfo", 0));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void aTappedPartyInviteOpensHomeWhichShowsTheRoomPreview() throws Exception {
        signIn("13800006001", "123456");
        // The receiver is given the payload as a Serializable inside a Bundle, itself put under
        // the same key; the home intent it starts carries a jumpAction, and opening home must show
        // a dialog naming the sender.
        PushBean invite = JsonUtils.fromJson("{\"type\":2,\"redirection\":{\"page\":\"chatRoomFriendNotice\","
                + "\"params\":{\"roomId\":\"r5001\",\"userName\":\"阿花\",\"headImgSmall\":\"\"}}}", PushBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MESSAGE", invite);
        new NotificationBroadcastReceiver().onReceive(app(), new Intent("notification_clicked").putExtra("MESSAGE", bundle));

        Intent home = started(IndexActivity.class);
        assertNotNull(home.getStringExtra("jumpAction"));
        open(IndexActivity.class, home);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("“阿花”发来的聚会邀请", ((TextView) preview.findViewById(R.id.tv_invite_info)).getText().toString());
    }
}

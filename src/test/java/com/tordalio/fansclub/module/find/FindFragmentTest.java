/*
 * Checks the discover tab after a signed-in user gets a push. An unread notice is stored and a
 * push is run through the intent service. The tab must then show its two labels and an unread
 * badge whose number equals the unread count in the store. Clicking the notification area must
 * start the message screen. Each step depends on the one before, so the order matters.
 */
package com.tordalio.fansclub.module.find;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.DemoIntentService;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.tordalio.fansclub.module.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindFragmentTest extends MineJobTest {

    @Test
    public void theDiscoverTabShowsChatsFriendsAndTheUnreadBadgeAPushBrought() throws Exception {
        // The notice is stored before signing in, so the count the tab reads already includes it.
        server.store.insert("notices", new com.google.gson.JsonParser().parse(
                "{\"userId\":6006,\"fromUserId\":6001,\"type\":21,\"content\":\"赞了你的动态\",\"isRead\":0}").getAsJsonObject());
        signIn("13800006006", "123456");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), DemoIntentService.class)
                .putExtra("payload", "{\"type\":2,\"redirection\":{\"page\":\"notification\",\"params\":{}}}");
        // The service is run directly with the push intent; settle then gives any work it started
        // time to finish.
        Robolectric.buildIntentService(DemoIntentService.class, push).create().handleIntent();
        settle(1500);

        FindFragment find = host(new FindFragment());
        assertTrue(texts(find.getView()).containsAll(java.util.Arrays.asList("聊天", "好友")));
        // The expected badge value is counted again from the store instead of being fixed, so any
        // unread notices of user 6006 already there are counted too; with only the inserted one it
        // is "1".
        int unread = server.store.where("notices", n -> n.get("userId").getAsInt() == 6006 && n.get("isRead").getAsInt() == 0).size();
        assertEquals(View.VISIBLE, find.tvNoReadNum.getVisibility());
        assertEquals("" + unread, find.tvNoReadNum.getText().toString());
        find.flNotification.performClick();
        started(MessageActivity.class);
    }
}

/*
 * Tests the message centre and its notices. messages opens MessageActivity on the tab given by the
 * type extra, and page reads the ViewPager's current item. notice inserts an unread notice row
 * into the store for a recipient, sender and type, tied to moment 6002 and stamped with the
 * current time in seconds. The tests check the tab titles and starting tab, the order of notices
 * and where tapping them leads, the home badge counting unread notices until the notice tab is
 * opened, and the empty panel.
 */
package com.tordalio.fansclub.module.message;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.tordalio.fansclub.module.groupmember.GroupMemberAct;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageActivityTest extends MineJobTest {

    static MessageActivity messages(int type) throws InterruptedException {
        // Type 0, 1 and 2 select the chat, friends and notice pages, as the first test asserts.
        return open(MessageActivity.class, new Intent().putExtra("type", type));
    }

    static int page(MessageActivity m) {
        return ((ViewPager) m.findViewById(R.id.vp_message)).getCurrentItem();
    }

    static JsonObject notice(int to, int from, int type, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", to);
        n.addProperty("fromUserId", from);
        n.addProperty("type", type);
        n.addProperty("content", content);
        n.addProperty("momentId", 6002);
        // createdAt is in seconds, so the millisecond clock is divided by 1000.
        n.addProperty("createdAt", System.currentTimeMillis() / 1000);
        n.addProperty("isRead", 0);
        return server.store.insert("notices", n);
    }

    @Test
    public void theMessageCentreHasChatsFriendsAndNoticesAndOpensTheTabAskedFor() throws Exception {
        signIn("13800006001", "123456");
        MessageActivity chats = messages(0);
        TabLayout tabs = chats.findViewById(R.id.tl_message);
        assertEquals("聊天", tabs.getTabAt(0).getText());
        assertEquals("好友", tabs.getTabAt(1).getText());
        assertEquals("通知", tabs.getTabAt(2).getText());
        assertEquals(0, page(chats));
        assertEquals(1, page(messages(1)));
        assertEquals(2, page(messages(2)));
    }

    @Test
    public void noticesShowNewestFirstAndOpenWhatTheyConcern() throws Exception {
        signIn("13800006001", "123456");
        ViewGroup list = messages(2).findViewById(R.id.rv_notification);
        String shown = texts(list).toString();
        // Newest-first order is checked by one sender's name appearing before the other's in the
        // flattened texts.
        assertTrue(shown, shown.indexOf("小雪") < shown.indexOf("大壮"));

        row(list, "赞了你的动态").performClick();
        // The like notice must open moment 6001, so it comes from the seed rather than from
        // notice(), which writes 6002.
        assertEquals(6001, started(DetailsActivity.class).getIntExtra("momentId", 0));
        row(list, "申请加入你的群").performClick();
        settle(1500);
        started(GroupMemberAct.class);
        // After the list has been opened and tapped, no unread notice may remain for user 6001.
        assertTrue(server.store.where("notices", n -> n.get("userId").getAsInt() == 6001 && n.get("isRead").getAsInt() == 0).isEmpty());
    }

    @Test
    public void theMessageBadgeCountsUnreadNoticesUntilTheyAreRead() throws Exception {
        // Two unread notices for user 6004 are inserted before sign-in, so the badge must show 2.
        notice(6004, 6002, 21, "赞了你的动态");
        notice(6004, 6003, 20, "评论了你：加油");
        signIn("13800006004", "123456");
        ActivityController<IndexActivity> home = start(IndexActivity.class, new Intent());
        home.get().findViewById(R.id.ll_community).performClick();
        settle(1000);
        View badge = home.get().findViewById(R.id.tv_unread_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", text(home.get(), R.id.tv_unread_count));

        messages(2);
        // The badge is checked again after a pause and resume of home, once the notice tab has
        // been opened; it must then be INVISIBLE.
        home.pause().resume();
        settle(1000);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void noNoticesShowTheEmptyPanel() throws Exception {
        signIn("13800006005", "123456");
        MessageActivity m = messages(2);
        // ll_none is looked up under the notice list's parent, so the empty panel of this tab is
        // found rather than another view with the same id.
        View none = ((View) m.findViewById(R.id.rv_notification).getParent()).findViewById(R.id.ll_none);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertTrue(texts(none).contains("还没有通知消息哦"));
    }
}

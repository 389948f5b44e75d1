/*
 * Checks the friends tab of MessageActivity, opened with type 1. Only people who follow the
 * signed-in user and are followed back are listed. A friend row's gray button starts a private
 * NIMChatActivity with that friend's account.
 */
package com.tordalio.fansclub.module.mine.friend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.tordalio.fansclub.module.message.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FriendFragmentTest extends ImTestViews {

    @Test
    public void friendsAreThoseWhoFollowEachOtherAndOpenAPrivateChat() throws Exception {
        home("13900005003");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("type", 1)).setup().get();
        settle(2000);
        ViewGroup list = messages.findViewById(R.id.rv_friend);
        // The list fills asynchronously, so the test waits up to 5000 ms for a friend row before
        // reading the rows; on failure the message shows the texts found.
        assertTrue(texts(list).toString(), await(() -> find(list, "小夏") != null, 5000));
        // 5003 follows 5004 and 5002 and they follow back; 5001 follows 5003, not the other way
        View friend = row(list, "青青");
        row(list, "小夏");
        assertFalse(texts(list).contains("派对王"));

        friend.findViewById(R.id.tv_item_friend_gray).performClick();
        Intent chat = started(NIMChatActivity.class);
        // The chat account is the user id prefixed with u, e.g. 5004 gives u5004.
        assertEquals("u5004", chat.getStringExtra("account"));
    }
}

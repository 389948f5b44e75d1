/*
 * Tests the recent-sessions list in the message centre. An incoming message creates a row with its
 * text and unread badge, and the row's long-press menu removes the session. sessions() opens that
 * list and waits for its first load; NIMChatActivityTest opens chats through it.
 */
package com.tordalio.fansclub.module.im.ui;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.inprocess.ImEngine;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.tordalio.fansclub.module.message.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SessionListFragmentTest extends ImTestViews {

    /** The chats tab of the message centre, once the recent sessions are shown. */
    static ViewGroup sessions() throws InterruptedException {
        // The extra type 0 picks the tab that holds rv_im.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("type", 0)).setup().get();
        settle(2000);
        return messages.findViewById(R.id.rv_im);
    }

    @Test
    public void aNewMessageShowsWithItsUnreadCountAndTheSessionCanBeRemoved() throws Exception {
        home("13900005003");
        ImEngine.get().sendP2PFromServer("u5004", "u5003", "今晚聚会吗", null);
        settle(500);
        ViewGroup list = sessions();
        // The row appears only after the engine's session update reaches the list, hence the wait
        // of up to 5000.
        assertTrue(texts(list).toString(), await(() -> find(list, "青青") != null, 5000));
        View session = row(list, "青青");
        assertTrue(texts(session).contains("今晚聚会吗"));
        assertEquals(View.VISIBLE, session.findViewById(R.id.tv_im_list_noread_num).getVisibility());

        session.performLongClick();
        settle(300);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The remove entry must be first in the long-press menu.
        assertEquals("移除会话", menu.getListView().getAdapter().getItem(0));
        // The first menu item is triggered directly through the dialog's list view.
        menu.getListView().performItemClick(null, 0, 0);
        settle(1500);
        // After removal the message text is gone from the list.
        assertFalse(texts(list).contains("今晚聚会吗"));
    }
}

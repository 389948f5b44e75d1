/*
 * Exercises random matching from the home screen. startMatch taps the index button and then the
 * start button of the dialog that opens, and returns the newest dialog, which the tests expect to
 * be the match status dialog. The outcome depends on the matchQueue table in server.store, which
 * each test empties first. With one user waiting, the match takes them out of the queue and joins
 * their chat room. With nobody waiting, the user is queued until they cancel.
 */
package com.tordalio.fansclub.module.index.match;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivity;
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivityTest;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MatchStatusDialogTest extends ImTestViews {

    /**
     * getLatestDialog is read twice: first for the menu dialog the tap opens, then for the dialog
     * shown after the match starts. The 300 ms and 1500 ms settles let each one appear.
     */
    static Dialog startMatch(IndexActivity index) throws InterruptedException {
        index.findViewById(R.id.iv_index).performClick();
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_match).performClick();
        settle(1500);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aRandomMatchPairsWithTheOneWaitingAndJoinsTheirParty() throws Exception {
        IndexActivity index = home("13900005003");
        // The predicate accepts every row, so the queue is emptied and only the inserted waiter
        // can be matched.
        server.store.remove("matchQueue", q -> true);
        JsonObject waiting = new JsonObject();
        waiting.addProperty("userId", 5002);
        server.store.insert("matchQueue", waiting);

        Dialog dialog = startMatch(index);
        assertTrue(dialog instanceof MatchStatusDialog);
        assertEquals("为你匹配到一个聚会", text(dialog.getWindow().getDecorView(), R.id.tv_hint));
        assertTrue(server.store.table("matchQueue").isEmpty());
        dialog.findViewById(R.id.tv_action).performClick();
        settle(500);
        ChatRoomActivity room = ChatRoomActivityTest.open();
        String roomId = room.getIntent().getStringExtra("roomId");
        assertEquals(5002, server.store.first("chatRooms", "roomId", roomId).get("userId").getAsInt());
        // The joining user must occupy seat position 2 in the waiting user's room.
        assertEquals(2, ChatRoomActivityTest.seat(roomId, 5003).get("position").getAsInt());
        ChatRoomActivityTest.leaveByBack(room);
    }

    @Test
    public void withNobodyWaitingTheUserWaitsUntilCancelling() throws Exception {
        IndexActivity index = home("13900005004");
        server.store.remove("matchQueue", q -> true);
        Dialog dialog = startMatch(index);
        // The isMatching flag on the MatchManager singleton and the queued row for 5004 must both
        // show the user as waiting.
        assertTrue(MatchManager.Companion.getInstance().isMatching());
        assertEquals(5004, server.store.table("matchQueue").get(0).get("userId").getAsInt());
        // The same action button cancels the wait. Afterwards both the manager flag and the queue
        // must be cleared.
        dialog.findViewById(R.id.tv_action).performClick();
        settle(1000);
        assertFalse(MatchManager.Companion.getInstance().isMatching());
        assertTrue(server.store.table("matchQueue").isEmpty());
    }
}

/*
 * Drives the party-creation screen end to end under Robolectric. Each test reaches the screen the
 * way the app does, either through the index centre button's menu or through a chat room's edit
 * icon. It then fills the form, taps create, and checks the rows the test server stored and the
 * screen that follows. A click only records an intent, so every step rebuilds the started intent
 * into a real activity with buildActivity. It then calls settle so background work finishes before
 * views or the store are read.
 */
package com.tordalio.fansclub.module.im.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivity;
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivityTest;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CreatePartyActivityTest extends ImTestViews {

    /** The centre button's menu, then "open a party": the create screen as the app starts it. */
    static CreatePartyActivity openFromCentreButton(IndexActivity index) throws InterruptedException {
        index.findViewById(R.id.iv_index).performClick();
        // The menu dialog appears after asynchronous work; reading getLatestDialog before the
        // pause can give an earlier dialog or none.
        settle(300);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_create_party).performClick();
        // started(...) looks up the intent the menu tap recorded so Robolectric can build the real
        // screen from it; the long settle lets it load its suggested titles.
        CreatePartyActivity create = Robolectric.buildActivity(CreatePartyActivity.class, started(CreatePartyActivity.class)).setup().get();
        settle(1500);
        return create;
    }

    @Test
    public void createsAPartyFromTheCentreButtonAndOpensItsRoom() throws Exception {
        IndexActivity index = home("13900005003");
        CreatePartyActivity create = openFromCentreButton(index);
        // The suggested titles must already be loaded, so one stock title is expected in the
        // shared list.
        assertTrue(CreatePartyActivity.CACHE_TITLES.contains("说说你最近在听的歌"));
        create.findViewById(R.id.srl_create_party_color_3).performClick();
        ((EditText) create.findViewById(R.id.et_create_party_name)).setText("今晚聊电影");
        // The big title mirrors the name field as it is typed, without any extra event.
        assertEquals("今晚聊电影", text(create, R.id.tv_create_party_big_title));
        create.findViewById(R.id.srl_create_party).performClick();

        // The new room's id reaches the chat room only as an intent extra, so that extra is the
        // key used to find the stored row.
        Intent room = started(ChatRoomActivity.class);
        JsonObject stored = server.store.first("chatRooms", "roomId", room.getStringExtra("roomId"));
        assertEquals("今晚聊电影", stored.get("chatRoomName").getAsString());
        // colorType follows the swatch tapped above: srl_create_party_color_3 gives 3.
        assertEquals(3, stored.get("colorType").getAsInt());
        assertEquals(5003, stored.get("userId").getAsInt());
        // The creator flag in the extra is what gives the opened room its owner view.
        assertTrue(room.getBooleanExtra("isCreator", false));
        assertTrue(create.isFinishing());
    }

    @Test
    public void theOwnerRenamesThePartyFromItsRoom() throws Exception {
        IndexActivity index = home("13900005004");
        // party(...) seeds a room owned by user 5004 with the old title before the room is opened
        // as its owner.
        String roomId = party(5004, "旧主题");
        ChatRoomActivity room = ChatRoomActivityTest.openAsOwner(index, roomId);
        room.findViewById(R.id.iv_edit).performClick();
        CreatePartyActivity edit = Robolectric.buildActivity(CreatePartyActivity.class, started(CreatePartyActivity.class)).setup().get();
        settle(1000);
        // Editing reuses the create screen, prefilled with the room's current title.
        assertEquals("旧主题", text(edit, R.id.et_create_party_name));
        ((EditText) edit.findViewById(R.id.et_create_party_name)).setText("新主题");
        edit.findViewById(R.id.srl_create_party).performClick();
        settle(1500);
        assertEquals("新主题", server.store.first("chatRooms", "roomId", roomId).get("chatRoomName").getAsString());
        assertTrue(edit.isFinishing());
        // The open room shows the new title without being reopened.
        assertEquals("新主题", text(room, R.id.tv_big_title));
    }

    @Test
    public void aPartyNeedsATitle() throws Exception {
        CreatePartyActivity create = openFromCentreButton(home("13900005004"));
        // The room count is taken before the attempt, so equal counts afterwards prove nothing was
        // inserted.
        int rooms = server.store.table("chatRooms").size();
        ((EditText) create.findViewById(R.id.et_create_party_name)).setText("   ");
        create.findViewById(R.id.srl_create_party).performClick();
        settle(1000);
        assertEquals("必须填写主题", ShadowToast.getTextOfLatestToast());
        assertEquals(rooms, server.store.table("chatRooms").size());
    }
}

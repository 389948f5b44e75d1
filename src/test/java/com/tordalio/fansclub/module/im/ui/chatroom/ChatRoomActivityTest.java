package com.tordalio.fansclub.module.im.ui.chatroom;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.index.fragment.GetTogetherFragment;
import com.tordalio.fansclub.module.index.fragment.GetTogetherFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChatRoomActivityTest extends ImTestViews {

    /** The room screen the app started, once it has entered the room and taken a seat. */
    public static ChatRoomActivity open() throws InterruptedException {
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, started(ChatRoomActivity.class)).setup().get();
        assertTrue(await(() -> IMHelper.getInstance().isInRoom(), 5000));
        settle(1000);
        return room;
    }

    /** The owner opens the party as the app does for a party just made or matched. */
    public static ChatRoomActivity openAsOwner(IndexActivity index, String roomId) throws Exception {
        RoomBean bean = RetrofitManager.getApiService().getRoomInfo(roomId).execute().body().getData();
        IMHelper.getInstance().enterRoomWithCallback(index, bean, null);
        return open();
    }

    public static JsonObject seat(String roomId, int userId) {
        for (com.google.gson.JsonElement e : server.store.first("chatRooms", "roomId", roomId).getAsJsonArray("seats")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        }
        return null;
    }

    public static void leaveByBack(ChatRoomActivity room) throws InterruptedException {
        room.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        settle(2000);
    }

    @Test
    public void joinsAPartyFromItsCardTakesASeatAndLeavesIt() throws Exception {
        IndexActivity index = home("13900005003");
        GetTogetherFragment tab = GetTogetherFragmentTest.tab(index);
        assertTrue(await(() -> tab.getView() != null, 2000));
        View card = GetTogetherFragmentTest.card(tab, GetTogetherFragmentTest.positionOf(tab, "r5002"));
        card.performClick();
        settle(500);
        ChatRoomActivity room = open();
        assertEquals("深夜电台", text(room, R.id.tv_big_title));
        assertEquals(2, seat("r5002", 5003).get("position").getAsInt());
        assertEquals(2, room.mChatRoomMemberAdapter.getUserCount());
        assertFalse(server.store.first("chatRooms", "roomId", "r5002").get("cid").getAsString().isEmpty());

        leaveByBack(room);
        assertNull(seat("r5002", 5003));
        assertFalse(IMHelper.getInstance().isInRoom());
        assertEquals(1, server.store.first("chatRooms", "roomId", "r5002").get("status").getAsInt());
        assertTrue(room.isFinishing());
    }

    @Test
    public void ownerChatsMutesPlaysGamesKicksAndEndsTheParty() throws Exception {
        IndexActivity index = home("13900005004");
        String roomId = party(5004, "青青的茶话会", 5002);
        ChatRoomActivity room = openAsOwner(index, roomId);
        assertEquals(1, seat(roomId, 5004).get("position").getAsInt());

        // chat
        ((EditText) room.findViewById(R.id.et_input)).setText("大家好");
        room.findViewById(R.id.srl_action).performClick();
        settle(1000);
        assertTrue(texts(room.findViewById(R.id.rv_messages)).toString(), texts(room.findViewById(R.id.rv_messages)).contains("大家好"));
        // mic: the empty input turns the microphone over (muted on entry while the hint is pending)
        for (int i = 0; i < 2; i++) {
            boolean muted = room.isMute;
            room.findViewById(R.id.srl_action).performClick();
            settle(1000);
            assertEquals(muted ? 0 : 1, seat(roomId, 5004).get("mute").getAsInt());
            assertEquals(muted ? "麦克风开启" : "麦克风关闭", ShadowToast.getTextOfLatestToast());
        }
        // games: start one, next question, end it
        room.findViewById(R.id.iv_game1).performClick();
        settle(1000);
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_game_panel).getVisibility());
        assertEquals("你最近一次哭是因为什么？", text(room, R.id.tv_game_content));
        room.findViewById(R.id.tv_game_next).performClick();
        settle(1000);
        assertEquals("你最想去的城市是哪里？", text(room, R.id.tv_game_content));
        room.findViewById(R.id.tv_game_end).performClick();
        settle(1000);
        assertEquals(View.GONE, room.findViewById(R.id.rl_game_panel).getVisibility());
        assertFalse(server.store.first("chatRooms", "roomId", roomId).has("gameInfo"));

        // the user card of the other member, and kicking them out
        RecyclerView members = room.findViewById(R.id.rv_member);
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(1500);
        Dialog userCard = ShadowDialog.getLatestDialog();
        assertEquals("小夏", text(userCard.getWindow().getDecorView(), R.id.tv_name));
        userCard.findViewById(R.id.tv_kick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settle(1500);
        assertNull(seat(roomId, 5002));
        assertEquals(1, room.mChatRoomMemberAdapter.getUserCount());

        // the owner leaving ends the party
        leaveByBack(room);
        assertEquals(0, server.store.first("chatRooms", "roomId", roomId).get("status").getAsInt());
    }
}

/*
 * Tests the chat room screen against the in-test server and IM engine, with static helpers that
 * other room tests reuse. open builds the screen from the intent the app last started and waits
 * until IMHelper reports the user in the room. openAsOwner first fetches the room and enters it as
 * the app does, then calls open. seat finds a user's seat in the server store, leaveByBack leaves
 * through back and its confirm dialog, and memberNotice feeds a made-up member in/out notification
 * to the receiver. The tests cover a guest joining from a card and leaving, and the owner
 * chatting, muting, playing a game, kicking and ending the party.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.module.im.core.NIMChatRoomReceiver;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.index.fragment.GetTogetherFragment;
import com.tordalio.fansclub.module.index.fragment.GetTogetherFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChatRoomActivityTest extends ImTestViews {

    /** The room screen the app started, once it has entered the room and taken a seat. */
    public static ChatRoomActivity open() throws InterruptedException {
        // This only works after something has started ChatRoomActivity, since started reads that
        // intent.
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, started(ChatRoomActivity.class)).setup().get();
        // isInRoom is polled for up to 5000 ms, so a failed entry fails here rather than later on
        // missing seat data.
        assertTrue(await(() -> IMHelper.getInstance().isInRoom(), 5000));
        settle(1000);
        return room;
    }

    /** The owner opens the party as the app does for a party just made or matched. */
    public static ChatRoomActivity openAsOwner(IndexActivity index, String roomId) throws Exception {
        // execute() runs the request on the calling thread, so the room bean is ready before the
        // room is entered.
        RoomBean bean = RetrofitManager.getApiService().getRoomInfo(roomId).execute().body().getData();
        IMHelper.getInstance().enterRoomWithCallback(index, bean, null);
        return open();
    }

    public static JsonObject seat(String roomId, int userId) {
        // Scans the seats of the first chatRooms row with this roomId; the null return when the
        // user holds no seat is what tests use to check that a seat was freed.
        for (com.google.gson.JsonElement e : server.store.first("chatRooms", "roomId", roomId).getAsJsonArray("seats")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        }
        return null;
    }

    public static void leaveByBack(ChatRoomActivity room) throws InterruptedException {
        room.onBackPressed();
        // tv_left in the dialog that back opens confirms leaving.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        settle(2000);
    }

    @Test
    public void joinsAPartyFromItsCardTakesASeatAndLeavesIt() throws Exception {
        IndexActivity index = home("13900005003");
        GetTogetherFragment tab = GetTogetherFragmentTest.tab(index);
        assertTrue(await(() -> tab.getView() != null, 2000));
        // The card for room r5002 is found by its position in the tab; clicking it starts
        // ChatRoomActivity, which open then builds.
        View card = GetTogetherFragmentTest.card(tab, GetTogetherFragmentTest.positionOf(tab, "r5002"));
        card.performClick();
        settle(500);
        ChatRoomActivity room = open();
        assertEquals("深夜电台", text(room, R.id.tv_big_title));
        // The joining guest sits at position 2, and the member adapter now counts two users.
        assertEquals(2, seat("r5002", 5003).get("position").getAsInt());
        assertEquals(2, room.mChatRoomMemberAdapter.getUserCount());
        assertFalse(server.store.first("chatRooms", "roomId", "r5002").get("cid").getAsString().isEmpty());

        leaveByBack(room);
        assertNull(seat("r5002", 5003));
        assertFalse(IMHelper.getInstance().isInRoom());
        // A guest leaving sets status 1; the owner leaving, in the other test, sets 0.
        assertEquals(1, server.store.first("chatRooms", "roomId", "r5002").get("status").getAsInt());
        assertTrue(room.isFinishing());
        // the leave notice went into the room, where the others' screens free the seat
        List<ChatRoomMessage> history = new ArrayList<>();
        // Pulls up to 100 messages, going older from Long.MAX_VALUE, so the newest are included;
        // only onSuccess collects them, and the settle after it gives the callback time to run.
        NIMClient.getService(ChatRoomService.class).pullMessageHistoryEx("r5002", Long.MAX_VALUE, 100, QueryDirectionEnum.QUERY_OLD)
                .setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                    @Override public void onSuccess(List<ChatRoomMessage> result) { history.addAll(result); }
                    @Override public void onFailed(int code) { }
                    @Override public void onException(Throwable exception) { }
                });
        settle(300);
        assertTrue(history.stream().anyMatch(m -> m.getAttachment() instanceof NIMAudioMsg
                && ((NIMAudioMsg) m.getAttachment()).getCategory() == 5 && "u5003".equals(m.getFromAccount())));
    }

    /** A notice of the room about another member's device coming in or going, as the IM hands it to the app. */
    static void memberNotice(String roomId, String account, NotificationType type) {
        // A dynamic proxy implements ChatRoomMessage, so no real message object is needed; only
        // the five getters named in the switch return data.
        ChatRoomNotificationAttachment attachment = new ChatRoomNotificationAttachment(type);
        ChatRoomMessage notice = (ChatRoomMessage) Proxy.newProxyInstance(ChatRoomMessage.class.getClassLoader(),
                new Class<?>[]{ChatRoomMessage.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSessionId": return roomId;
                        case "getSessionType": return SessionTypeEnum.ChatRoom;
                        case "getMsgType": return MsgTypeEnum.notification;
                        case "getAttachment": return attachment;
                        case "getFromAccount": return account;
                        // Every other method gets a zero of its primitive return type (0L, 0 or
                        // false), because a proxy that returns null for a primitive return type
                        // throws on unboxing; the rest get null.
                        default: return method.getReturnType() == long.class ? 0L : method.getReturnType() == int.class ? 0
                                : method.getReturnType() == boolean.class ? (Object) false : null;
                    }
                });
        // The notice is handed over as a one-element list, the form in which the receiver takes
        // events.
        new NIMChatRoomReceiver().onEvent(Collections.singletonList(notice));
    }

    @Test
    public void ownerChatsMutesPlaysGamesKicksAndEndsTheParty() throws Exception {
        IndexActivity index = home("13900005004");
        // The party is made with 5002 in it, whose seat the kick later removes.
        String roomId = party(5004, "青青的茶话会", 5002);
        ChatRoomActivity room = openAsOwner(index, roomId);
        assertEquals(1, seat(roomId, 5004).get("position").getAsInt());

        // the count starts from the room's own (the owner), and members coming and going show in it
        assertEquals("1人在线", text(room, R.id.tv_member_num));
        memberNotice(roomId, "u5002", NotificationType.ChatRoomMemberIn);
        memberNotice(roomId, "u5001", NotificationType.ChatRoomMemberIn);
        // Two in-notices take the count from 1 to 3, and one exit brings it to 2.
        assertEquals("3人在线", text(room, R.id.tv_member_num));
        memberNotice(roomId, "u5001", NotificationType.ChatRoomMemberExit);
        assertEquals("2人在线", text(room, R.id.tv_member_num));

        // chat
        ((EditText) room.findViewById(R.id.et_input)).setText("大家好");
        // With text in the input, srl_action sends it as a message.
        room.findViewById(R.id.srl_action).performClick();
        settle(1000);
        assertTrue(texts(room.findViewById(R.id.rv_messages)).toString(), texts(room.findViewById(R.id.rv_messages)).contains("大家好"));
        // mic: the empty input turns the microphone over (muted on entry while the hint is pending)
        for (int i = 0; i < 2; i++) {
            // isMute is read before each click and the click turns the microphone over, so the
            // seat's mute field becomes 0 when it was muted and 1 when it was not; two rounds
            // check both ways whatever state entry left.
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
        // Ending the game removes gameInfo from the room's row.
        assertFalse(server.store.first("chatRooms", "roomId", roomId).has("gameInfo"));

        // the user card of the other member, and kicking them out
        RecyclerView members = room.findViewById(R.id.rv_member);
        // Adapter position 1 holds the other member, whose card is checked by name before the
        // kick.
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(1500);
        Dialog userCard = ShadowDialog.getLatestDialog();
        assertEquals("小夏", text(userCard.getWindow().getDecorView(), R.id.tv_name));
        userCard.findViewById(R.id.tv_kick).performClick();
        // tv_right in the confirm dialog accepts the kick, after which that seat is gone and one
        // user is counted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settle(1500);
        assertNull(seat(roomId, 5002));
        assertEquals(1, room.mChatRoomMemberAdapter.getUserCount());

        // the owner leaving ends the party
        leaveByBack(room);
        // The owner leaving sets status 0, where a guest leaving left it at 1.
        assertEquals(0, server.store.first("chatRooms", "roomId", roomId).get("status").getAsInt());
    }
}

package com.tordalio.fansclub.module.roompreview;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import com.netease.nimlib.inprocess.ImEngine;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.StartActivity;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivity;
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivityTest;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.junit.Test;

import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RoomPreviewDialogTest extends ImTestViews {

    /**
     * Returns the application's clipboard service. copyInvite writes to it, and the first test
     * reads it back.
     */
    static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The invite text that the invite screen copies, for a code of the party and the inviter. */
    static void copyInvite(String roomId, int inviter) {
        // The code is T, then the room id without its first character, a dash, and the inviter's
        // id in lowercase hex, reversed. For example, room r5001 with inviter 5001: 5001 is
        // 0x1389, reversed 9831, giving T5001-9831.
        String code = "T" + roomId.substring(1) + "-" + new StringBuilder(Integer.toHexString(inviter)).reverse();
        clipboard().setPrimaryClip(ClipData.newPlainText("", "派对王邀请你加入聚会。邀请码「" + code
                + "」，长按复制本段文字打开「FC社区」加入聚会。下载App http://127.0.0.1/web/download"));
    }

    static RoomPreviewDialog preview() throws InterruptedException {
        // Waits up to 6000 for the latest dialog to be a preview. The cast is reached only after
        // that wait has succeeded.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof RoomPreviewDialog, 6000));
        return (RoomPreviewDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anInviteCodeOnTheClipboardOpensThePartyPreviewAndJoins() throws Exception {
        String roomId = party(5001, "拼车看展");
        copyInvite(roomId, 5001);
        home("13900005003");
        RoomPreviewDialog preview = preview();
        assertEquals("“派对王”发来的聚会邀请", text(preview.getWindow().getDecorView(), R.id.tv_invite_info));
        // Once the preview shows, the clipboard is expected to hold an empty text.
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        preview.findViewById(R.id.tv_join).performClick();
        settle(500);
        // Joining is expected to open the party's room and seat user 5003 at position 2. Leaving
        // by back exits the room again.
        ChatRoomActivity room = ChatRoomActivityTest.open();
        assertEquals("拼车看展", text(room, R.id.tv_big_title));
        assertEquals(2, ChatRoomActivityTest.seat(roomId, 5003).get("position").getAsInt());
        ChatRoomActivityTest.leaveByBack(room);
    }

    @Test
    public void anEndedPartysCodeIsRefused() throws Exception {
        String roomId = party(5001, "散场了");
        // Setting status 0 on the room's record marks the party as ended before the code is read.
        server.store.first("chatRooms", "roomId", roomId).addProperty("status", 0);
        copyInvite(roomId, 5001);
        home("13900005003");
        assertTrue(await(() -> "聚会已经结束".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aRoomLinkOpensThePreviewWithTheSharer() throws Exception {
        // Leaves any current party, then sends a link for room r5001, shared by user 5004, to the
        // start screen. The index screen that the start screen launched is then built from its
        // intent and must show the preview.
        leaveParty();
        signIn("13900005003", "123456");
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("fansclub://start?page=room&roomId=r5001&userId=5004"))).setup();
        settle(3000);
        Robolectric.buildActivity(IndexActivity.class, started(IndexActivity.class)).setup();
        RoomPreviewDialog preview = preview();
        assertEquals("“青青”发来的聚会邀请", text(preview.getWindow().getDecorView(), R.id.tv_invite_info));
    }

    @Test
    public void aFriendsInvitePopsUpAndOpensThePreview() throws Exception {
        String roomId = party(5004, "一起听歌");
        home("13900005003");
        // Sends a type 7 message from u5004 to u5003 carrying inviteInfo for the party. The popup
        // is expected to name the inviter from inviteUserName.
        ImEngine.get().sendP2PFromServer("u5004", "u5003", null, "{\"type\":7,\"msg\":\"邀请消息\",\"inviteInfo\":{"
                + "\"inviteUserName\":\"青青\",\"inviteUserId\":5004,\"inviteOutId\":\"u5004\",\"inviteUserHeadImg\":\"x.png\","
                + "\"inviteUserHeadImgSmall\":\"x.png\",\"roomId\":\"" + roomId + "\",\"roomName\":\"一起听歌\",\"colorType\":1}}");
        PopupWindow popup = null;
        // Polls for up to 30 rounds of settle(100) until the latest popup window exists and is
        // showing.
        for (int i = 0; i < 30 && (popup == null || !popup.isShowing()); i++) {
            settle(100);
            popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        assertNotNull(popup);
        assertEquals("“青青”发来聚会邀请", text(popup.getContentView(), R.id.tv_content));
        // Accepting from the popup must open the same preview, with the same inviter line, as the
        // clipboard and link paths.
        popup.getContentView().findViewById(R.id.srl_accept).performClick();
        RoomPreviewDialog preview = preview();
        assertEquals("“青青”发来的聚会邀请", text(preview.getWindow().getDecorView(), R.id.tv_invite_info));
        // the accepted invite ends the popup's countdown: its worker ends and posts nothing later
        assertTrue(await(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(f -> f.getClassName().endsWith("AppNotifyUtils$InviteQueueThread")), 20000));
        settle(100);
    }
}

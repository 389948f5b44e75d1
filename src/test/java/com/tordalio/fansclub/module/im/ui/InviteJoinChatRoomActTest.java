/*
 * Checks the owner's invite screen for a chat room party. The owner opens the room and taps
 * invite, and the intent this starts builds InviteJoinChatRoomAct. The screen is only created and
 * then refreshed before it starts, which covers a refresh that comes before the first page of
 * friends. One friend is then invited, which sends a custom P2P message carrying the room id and
 * the inviter's name. The invite code is then shown, copied and confirmed by a toast.
 */
package com.tordalio.fansclub.module.im.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinChatRoomMsg;
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivity;
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivityTest;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class InviteJoinChatRoomActTest extends ImTestViews {

    @Test
    public void ownerInvitesAFriendAndCopiesTheInviteCode() throws Exception {
        IndexActivity index = home("13900005004");
        String roomId = party(5004, "读书夜");
        ChatRoomActivity room = ChatRoomActivityTest.openAsOwner(index, roomId);
        room.findViewById(R.id.iv_invite).performClick();
        // Only create() runs here, so the forceToRefresh below happens before start and resume,
        // that is, before the first load.
        ActivityController<InviteJoinChatRoomAct> screen = Robolectric.buildActivity(InviteJoinChatRoomAct.class, started(InviteJoinChatRoomAct.class)).create();
        // pulled to refresh before the first page of friends has come
        ((LRecyclerView) screen.get().findViewById(R.id.rv_users)).forceToRefresh();
        // The remaining lifecycle steps run after the early refresh.
        InviteJoinChatRoomAct invite = screen.start().postCreate(null).resume().visible().get();
        settle(1500);

        // friends (5003 and 5004 follow each other) with an invite button each
        ViewGroup list = invite.findViewById(R.id.rv_users);
        View friend = row(list, "阿木");
        friend.findViewById(R.id.srl_invite).performClick();
        settle(1000);
        assertEquals("已发送邀请", ShadowToast.getTextOfLatestToast());
        // The row is looked up again after the invite, so the check reads the row as it is shown
        // now.
        assertEquals(View.VISIBLE, row(list, "阿木").findViewById(R.id.tv_invited).getVisibility());
        List<IMMessage> got = conversation("u5003", SessionTypeEnum.P2P);
        // The last message in the P2P conversation with u5003 is the invite; its attachment is
        // cast to the custom invite message type.
        NIMInviteJoinChatRoomMsg msg = (NIMInviteJoinChatRoomMsg) got.get(got.size() - 1).getAttachment();
        assertEquals(roomId, msg.getRoomId());
        assertEquals("青青", msg.getInviteUserName());

        // the code: the room's, "-", the inviter's id in reversed hex (5004 = 0x138c)
        String code = "T" + roomId.substring(1) + "-c831";
        assertEquals(code, text(invite, R.id.tv_invite_code));
        invite.findViewById(R.id.tv_copy).performClick();
        CharSequence copied = ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText();
        assertNotNull(copied);
        // startsWith lets text after the fixed sentence vary, and the copied text is the failure
        // message so a mismatch shows what was copied.
        assertTrue(copied.toString(), copied.toString().startsWith("青青邀请你加入聚会。邀请码「" + code + "」，长按复制本段文字打开「FC社区」加入聚会。"));
        assertEquals("已复制邀请码", ShadowToast.getTextOfLatestToast());
    }
}

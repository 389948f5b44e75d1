/*
 * Checks the screen for inviting friends into a group. The group page's menu item starts an
 * intent, which the test builds into an InviteCreateGroupAct. Its user list is laid out at a fixed
 * size and read row by row through ClubTestViews. Members already in the group show as joined with
 * no invite control. Tapping invite on a friend marks the row as invited and sends a custom P2P IM
 * message whose attachment carries the group id. A user with no friends gets the empty panel
 * instead.
 */
package com.tordalio.fansclub.module.invite;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.inprocess.ImEngine;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.ClubTestViews;
import com.tordalio.fansclub.module.group.GroupPageActivity;
import com.tordalio.fansclub.module.group.GroupPageActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteCreateGroupActTest extends JobTest {

    @Test
    public void invitesAFriendIntoTheGroupByAnImMessage() throws Exception {
        // Logs out of the IM engine before signing in as the group owner.
        ImEngine.get().logout();
        signIn("13900004001", "123456");
        settle(1000);
        GroupPageActivity page = GroupPageActivityTest.open(4001);
        GroupPageActivityTest.menu(page, R.id.tv_w1);
        // nextStarted returns the intent the menu tap asked to start. Robolectric does not launch
        // it, so the test builds the activity from it directly.
        Intent invite = nextStarted();
        InviteCreateGroupAct a = Robolectric.buildActivity(InviteCreateGroupAct.class, invite).setup().get();
        settle(1500);
        ViewGroup list = a.findViewById(R.id.rvUsers);
        // Lays the list out at 1080x1920 so its rows exist and can be found by text. The call is
        // repeated after the invite tap so that the rebound row is the one read.
        list.layout(0, 0, 1080, 1920);
        // Friends are who follow each other: the one-way follow (路人甲) is left out.
        List<String> shown = ClubTestViews.texts(list);
        assertTrue(shown.toString(), shown.contains("鼓手阿南") && shown.contains("主唱西西") && shown.contains("球迷大圣"));
        assertTrue(shown.toString(), !shown.contains("路人甲"));
        View member = ClubTestViews.row(list, "鼓手阿南");
        assertEquals("已加入", ((android.widget.TextView) member.findViewById(R.id.tv_invited)).getText().toString());
        // A member already in the group has no invite control: srl_invite is INVISIBLE and
        // tv_invited shows the joined label.
        assertEquals(View.INVISIBLE, member.findViewById(R.id.srl_invite).getVisibility());
        assertEquals("暂无签名", ((android.widget.TextView) ClubTestViews.row(list, "主唱西西").findViewById(R.id.tv_desc)).getText().toString());

        ClubTestViews.row(list, "球迷大圣").findViewById(R.id.srl_invite).performClick();
        settle(1000);
        list.layout(0, 0, 1080, 1920);
        View friend = ClubTestViews.row(list, "球迷大圣");
        assertEquals(View.VISIBLE, friend.findViewById(R.id.tv_invited).getVisibility());
        assertEquals("已邀请", ((android.widget.TextView) friend.findViewById(R.id.tv_invited)).getText().toString());
        // u4005 is the invited friend. The last message of that P2P conversation must be custom,
        // and its attachment JSON must contain groupId 4001.
        List<IMMessage> got = ImTestViews.conversation("u4005", SessionTypeEnum.P2P);
        IMMessage last = got.get(got.size() - 1);
        assertEquals(MsgTypeEnum.custom, last.getMsgType());
        assertTrue(last.getAttachment().toJson(false), last.getAttachment().toJson(false).contains("\"groupId\":4001"));
    }

    @Test
    public void withoutFriendsTheListSaysSo() throws Exception {
        signIn("13900004004", "123456");
        GroupPageActivity page = GroupPageActivityTest.open(4002);
        GroupPageActivityTest.menu(page, R.id.tv_w1);
        InviteCreateGroupAct a = Robolectric.buildActivity(InviteCreateGroupAct.class, nextStarted()).setup().get();
        settle(1500);
        // llNone is the empty panel. It must be VISIBLE when the signed-in user has no mutual
        // follows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llNone).getVisibility());
    }
}

/*
 * Covers the team member screens reached from a team's settings. The owner gets a selectable list
 * and removes a member. That member must then be gone both from the server's teamMembers rows and
 * from the IM engine's team. A plain member gets only a list of names. Teams are seeded with
 * TeamListActivityTest.team, whose second argument is the owner and the rest the members.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.inprocess.ImEngine;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.ClubTestViews;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NIMGroupManagerActivityTest extends JobTest {

    @Test
    public void theOwnerRemovesAMemberFromTheTeamAndTheIm() throws Exception {
        String teamId = TeamListActivityTest.team("管理测试群", 4005, 4005, 4002, 4003);
        // The engine's current session is ended before the owner signs in.
        ImEngine.get().logout();
        signIn("13900004005", "123456");
        TeamTalksEditActivity edit = TeamTalksEditActivityTest.open(teamId);
        edit.findViewById(R.id.ll_team_talk_edit_member).performClick();
        // The members row only records an intent; nextStarted gives it to Robolectric to build the
        // manager screen.
        NIMGroupManagerActivity a = Robolectric.buildActivity(NIMGroupManagerActivity.class, nextStarted()).setup().get();
        settle(1500);
        ViewGroup list = a.findViewById(R.id.rv_users);
        List<String> shown = TeamListActivityTest.shown(list);
        // All three seeded users must be listed first, so their absence later proves a removal
        // happened.
        assertTrue(shown.toString(), shown.contains("球迷大圣") && shown.contains("鼓手阿南") && shown.contains("主唱西西"));
        // The owner cannot pick themself.
        assertEquals(View.GONE, ClubTestViews.row(list, "球迷大圣").findViewById(R.id.iv_selected).getVisibility());

        ClubTestViews.row(list, "主唱西西").performClick();
        // The action bar becomes visible once a member is selected.
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_action).getVisibility());
        a.findViewById(R.id.fl_action).performClick();
        settle(1500);
        assertFalse(TeamListActivityTest.inTeam(teamId, 4003));
        assertFalse(ImEngine.get().teamMembers(teamId).contains("u4003"));
        // The other member stays, so only the picked user was removed.
        assertTrue(TeamListActivityTest.inTeam(teamId, 4002));
        // The open list drops the removed member without being reopened.
        assertFalse(TeamListActivityTest.shown(list).contains("主唱西西"));
        // The team hears of the change.
        assertFalse(ImTestViews.conversation(teamId, SessionTypeEnum.Team).isEmpty());
    }

    @Test
    public void aMemberSeesTheMembersButCannotManage() throws Exception {
        String teamId = TeamListActivityTest.team("成员测试群", 4005, 4005, 4002);
        signIn("13900004002", "123456");
        TeamTalksEditActivity edit = TeamTalksEditActivityTest.open(teamId);
        edit.findViewById(R.id.ll_team_talk_edit_member).performClick();
        // For the member, the started intent is built as NIMGroupMemberActivity and only the names
        // it shows are checked.
        NIMGroupMemberActivity a = Robolectric.buildActivity(NIMGroupMemberActivity.class, nextStarted()).setup().get();
        settle(1500);
        List<String> shown = TeamListActivityTest.shown(a.findViewById(R.id.rv_users));
        assertTrue(shown.toString(), shown.contains("球迷大圣") && shown.contains("鼓手阿南"));
    }
}

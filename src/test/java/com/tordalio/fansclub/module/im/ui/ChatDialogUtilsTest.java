/*
 * Tests the team-chat dialog. open builds a plain activity, sets the app theme, asks
 * ChatDialogUtils to show the dialog for a team id, and returns the latest dialog. One test joins
 * a team from its card on the team list; it checks the stored membership, the IM members, the
 * online count and the toast. Another opens the team info from the neutral button and checks the
 * creator flag. A third shows that an unknown id gives a toast and no shown dialog.
 */
package com.tordalio.fansclub.module.im.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.inprocess.ImEngine;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.TeamBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatDialogUtilsTest extends JobTest {

    /** The team-chat dialog of a team, as the home screen shows it for its groupChat extra. */
    static AlertDialog open(String teamId) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is set on the host before the dialog is built on it.
        host.setTheme(R.style.AppTheme);
        ChatDialogUtils.showSimpleDialog(host, teamId);
        settle(1500);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aTeamCardOpensTheDialogAndJoins() throws Exception {
        // The team is made with a name and user ids through TeamListActivityTest.team; after user
        // 4006 joins, the card must read "3人在线".
        String teamId = TeamListActivityTest.team("周末球局", 4002, 4002, 4005);
        signIn("13900004006", "123456");
        TeamListActivity a = Robolectric.buildActivity(TeamListActivity.class).setup().get();
        settle(1500);
        View list = a.findViewById(R.id.rv_teams);
        TeamListActivityTest.shown(list);
        View card = (View) TeamListActivityTest.find(list, "周末球局").getParent();
        while (card.findViewById(R.id.v_people) == null) card = (View) card.getParent();
        card.findViewById(R.id.v_people).performClick();
        settle(1500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("暂无群公告", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The positive button joins the team; the join is checked in the store, in the IM and in
        // the toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1500);
        assertTrue(TeamListActivityTest.inTeam(teamId, 4006));
        assertTrue(ImEngine.get().teamMembers(teamId).contains("u4006"));
        assertTrue(TeamListActivityTest.shown(list).contains("3人在线"));
        assertEquals("已加入群聊：周末球局", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDialogLeadsToTheTeamInfo() throws Exception {
        signIn("13900004001", "123456");
        AlertDialog dialog = open("t4001");
        assertEquals("每晚十点开聊", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The neutral button must start the team info screen with the team passed as a
        // serializable extra.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle(100);
        Intent info = nextStarted();
        assertEquals(TeamTalksEditActivity.class.getName(), info.getComponent().getClassName());
        TeamBean team = (TeamBean) info.getSerializableExtra("teamInfo");
        assertEquals("t4001", team.getTeamId());
        // Signed in as the account of user 4001, the passed team t4001 must have isCreator set.
        assertTrue(team.isCreator());
    }

    @Test
    public void anUnknownTeamShowsNoDialog() throws Exception {
        signIn("13900004001", "123456");
        // Reset drops dialogs from earlier tests, so the last check can only see a dialog opened
        // here.
        ShadowDialog.reset();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatDialogUtils.showSimpleDialog(host, "t4999");
        settle(1500);
        assertEquals("群聊不存在", ShadowToast.getTextOfLatestToast());
        // Passes when there is no dialog at all, or when the latest one is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}

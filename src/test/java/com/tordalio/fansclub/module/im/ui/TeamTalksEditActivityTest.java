/*
 * Covers a team's settings screen, opened from the team-chat dialog. Renaming and setting the
 * notice go through a separate text input screen, and the avatar through a picture pick and
 * upload. The bottom button leaves or dissolves the team, depending on who is signed in. field()
 * reads a team's stored value back as an empty string when it is absent, so tests can poll a field
 * that starts unset. open and field are also used by the member-screen and edit-form tests.
 */
package com.tordalio.fansclub.module.im.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Native graphics: the avatar upload reads the picture's type, as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamTalksEditActivityTest extends JobTest {

    /** The team's settings, opened from its team-chat dialog. */
    static TeamTalksEditActivity open(String teamId) throws InterruptedException {
        // The dialog's neutral button starts the settings; the short settle lets that start reach
        // nextStarted.
        ChatDialogUtilsTest.open(teamId).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle(100);
        return Robolectric.buildActivity(TeamTalksEditActivity.class, nextStarted()).setup().get();
    }

    /** Edits a text of the team in the input screen the settings open. */
    static InputTextActivity input(TeamTalksEditActivity edit, int row, String text) {
        edit.findViewById(row).performClick();
        // The input screen is built from the intent the row click started and saved at once; the
        // save is not awaited here, so callers settle afterwards.
        InputTextActivity in = Robolectric.buildActivity(InputTextActivity.class, nextStarted()).setup().get();
        ((EditText) in.findViewById(R.id.et_input)).setText(text);
        in.findViewById(R.id.tv_save).performClick();
        return in;
    }

    static String field(String teamId, String name) {
        JsonObject t = server.store.first("teams", "teamId", teamId);
        // A team row without the field gives an empty string rather than failing, as icon does
        // before any upload.
        return t.has(name) ? t.get(name).getAsString() : "";
    }

    @Test
    public void theOwnerRenamesSetsTheNoticeAndTheAvatar() throws Exception {
        String teamId = TeamListActivityTest.team("旧群名", 4005, 4005);
        signIn("13900004005", "123456");
        TeamTalksEditActivity edit = open(teamId);
        assertEquals("旧群名", edit.tvTeamTalkEditName.getText().toString());

        InputTextActivity name = input(edit, R.id.tv_team_talk_edit_name, "新群名");
        settle(1500);
        assertEquals("新群名", field(teamId, "teamName"));
        // The input screen closes itself after a successful save.
        assertTrue(name.isFinishing());
        // The settings screen shows the new name without being reopened.
        assertEquals("新群名", edit.tvTeamTalkEditName.getText().toString());

        input(edit, R.id.ll_team_talk_edit_notice, "周五晚上开黑");
        settle(1500);
        assertEquals("周五晚上开黑", field(teamId, "announcement"));
        // The name is still the new one after the notice save, so saving one field does not
        // overwrite the other.
        assertEquals("新群名", field(teamId, "teamName"));
        assertEquals("周五晚上开黑", ((TextView) edit.findViewById(R.id.tv_team_talk_edit_notice)).getText().toString());

        CreateGroupTalksActivityTest.pick(edit, R.id.rl_team_talk_edit_head);
        // The icon field stays empty until the upload finishes, so this polls up to 30 rounds of
        // settle(200).
        for (int i = 0; i < 30 && field(teamId, "icon").isEmpty(); i++) settle(200);
        // The stored icon is a URL under the test server's /oss/ path.
        assertTrue(field(teamId, "icon").startsWith(server.baseUrl() + "/oss/"));
        settle(500);
        // The success toast can follow the icon write, hence the extra settle before reading it.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNameIsRefusedOnScreen() throws Exception {
        String teamId = TeamListActivityTest.team("不改名", 4005, 4005);
        signIn("13900004005", "123456");
        // Spaces only count as empty.
        InputTextActivity name = input(open(teamId), R.id.tv_team_talk_edit_name, "  ");
        settle(1000);
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        // The refused input must leave the stored name untouched.
        assertEquals("不改名", field(teamId, "teamName"));
        // A refused input keeps the screen open for another try.
        assertTrue(!name.isFinishing());
    }

    @Test
    public void aMemberLeavesAndTheOwnerDissolvesTheTeam() throws Exception {
        // The team is owned by 4002 with 4005 as a member; the first sign-in must see the leave
        // action and the second the dissolve action on the same team.
        String teamId = TeamListActivityTest.team("散伙群", 4002, 4002, 4005);
        signIn("13900004005", "123456");
        TeamTalksEditActivity member = open(teamId);
        assertEquals("退出群聊", member.tvTeamTalkEditOut.getText().toString());
        member.tvTeamTalkEditOut.performClick();
        settle(1500);
        // Leaving deletes that user's membership row while the team stays for the owner's turn
        // below.
        assertTrue(server.store.where("teamMembers", m -> m.get("teamId").getAsString().equals(teamId)
                && m.get("userId").getAsInt() == 4005).isEmpty());
        assertTrue(member.isFinishing());

        signIn("13900004002", "123456");
        TeamTalksEditActivity owner = open(teamId);
        assertEquals("解散群聊", owner.tvTeamTalkEditOut.getText().toString());
        owner.tvTeamTalkEditOut.performClick();
        settle(1500);
        // Dissolving removes the team row itself.
        assertNull(server.store.first("teams", "teamId", teamId));
        assertTrue(owner.isFinishing());
    }
}

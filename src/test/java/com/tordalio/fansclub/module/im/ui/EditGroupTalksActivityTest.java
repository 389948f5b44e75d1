/*
 * Checks the team edit form's save rule. An untouched form is refused with a toast. A filled one
 * writes the name, notice and chosen tag to the team's stored row before the screen finishes.
 */
package com.tordalio.fansclub.module.im.ui;

import android.app.Activity;
import android.content.Intent;

import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The team edit form of the (unhosted) team settings menu: nothing in the app starts that menu. */
public class EditGroupTalksActivityTest extends JobTest {

    @Test
    public void theOwnerSavesTheNewNameAndNoticeButNotAnEmptyForm() throws Exception {
        String teamId = TeamListActivityTest.team("老群名", 4005, 4005);
        signIn("13900004005", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The static start helper only records an intent carrying the team id; nextStarted hands
        // it over so the form can be built from it.
        EditGroupTalksActivity.start(host, teamId);
        Intent edit = nextStarted();
        EditGroupTalksActivity a = Robolectric.buildActivity(EditGroupTalksActivity.class, edit).setup().get();
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("必填的地方不能空着哦-_-", ShadowToast.getTextOfLatestToast());

        a.etTalksName.setText("新群名字");
        a.etTalksRole.setText("每晚九点开聊");
        a.findViewById(R.id.tv_club_type_3).performClick();
        a.findViewById(R.id.tv_save).performClick();
        // Saving is asynchronous, so this polls up to 30 rounds of settle(200) until the screen
        // finishes; the assert below fails if it never does.
        for (int i = 0; i < 30 && !a.isFinishing(); i++) settle(200);
        assertTrue(a.isFinishing());
        assertEquals("新群名字", TeamTalksEditActivityTest.field(teamId, "teamName"));
        assertEquals("每晚九点开聊", TeamTalksEditActivityTest.field(teamId, "announcement"));
        // The expected tag is whatever text the third tag view shows, so the test does not
        // hard-code the label.
        assertEquals(a.tvClubType3.getText().toString(), TeamTalksEditActivityTest.field(teamId, "tags"));
    }
}

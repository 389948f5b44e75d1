/*
 * Creates a team from a club's team screen and checks that it reached the store and the IM; a
 * second test checks that an empty name is refused. pick writes a 64×64 PNG to a temp file and
 * grants storage and camera permissions. It then taps the opener and answers the picker's
 * for-result intent with that file as the chosen media. awaitTeam polls the store for a team by
 * name. After creation the test checks the sent fields, the uploaded picture URLs, that the
 * creator is the only IM member, and the result code and finishing. It then hands the result to
 * the club screen, which must show the created dialog.
 */
package com.tordalio.fansclub.module.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.inprocess.ImEngine;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.tags.GroupCreatedDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics: the upload reads the pictures' type, as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateGroupTalksActivityTest extends JobTest {

    /** Taps the view that opens the gallery and picks a picture there. */
    static void pick(Activity a, int opener) throws Exception {
        File file = File.createTempFile("team", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real bitmap is compressed into the file, so it holds valid PNG data for the upload
            // to read.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(opener).performClick();
        // The picker's intent is read so the result below is matched to that request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(file.getPath(), "image/png", true, file.getPath()));
        // The chosen media list goes back under the extra_result_media key with RESULT_OK, as a
        // picker's answer would.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
    }

    static JsonObject awaitTeam(String name) throws InterruptedException {
        // Polls up to 50 times, 200 ms apart, so it waits about ten seconds at most; on failure it
        // reports the latest toast to help show why no team was stored.
        for (int i = 0; i < 50; i++) {
            JsonObject t = server.store.first("teams", "teamName", name);
            if (t != null) return t;
            settle(200);
        }
        throw new AssertionError("no team " + name + ", toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createsATeamWithItsPicturesThatTheImKnows() throws Exception {
        signIn("13900004005", "123456");
        ClubTeamActivity club = Robolectric.buildActivity(ClubTeamActivity.class,
                new Intent().putExtra("clubId", "3001").putExtra("clubName", "摇滚俱乐部")).setup().get();
        club.findViewById(R.id.tv_create_team).performClick();
        // The create screen is started for result; its intent is used both to build the activity
        // and to return the result at the end.
        Intent create = shadowOf(club).getNextStartedActivityForResult().intent;
        CreateGroupTalksActivity a = Robolectric.buildActivity(CreateGroupTalksActivity.class, create).setup().get();
        a.etTalksName.setText("夜猫子");
        a.etTalksRole.setText("通宵聊音乐");
        // The second club type is selected; its label text must become the team's tags.
        a.findViewById(R.id.tv_club_type_2).performClick();
        pick(a, R.id.rl_ceate_talks_head);
        pick(a, R.id.rl_ceate_talks_bg);
        a.findViewById(R.id.tv_create).performClick();

        JsonObject t = awaitTeam("夜猫子");
        assertEquals("通宵聊音乐", t.get("announcement").getAsString());
        assertEquals(a.tvClubType2.getText().toString(), t.get("tags").getAsString());
        assertEquals(3001, t.get("clubId").getAsInt());
        assertTrue(t.get("icon").getAsString().startsWith(server.baseUrl() + "/oss/"));
        assertTrue(t.get("image").getAsString().startsWith(server.baseUrl() + "/oss/"));
        // Right after creation the IM team must have exactly one member, "u4005", the creator.
        assertEquals(Collections.singletonList("u4005"), ImEngine.get().teamMembers(t.get("teamId").getAsString()));
        // The test waits so the screen can set its result and finish before they are checked.
        settle(500);
        assertEquals(CreateGroupTalksActivity.RESPONSE_CODE, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // The result goes back to the club screen under the same intent, which must then show the
        // created dialog.
        shadowOf(club).receiveResult(create, CreateGroupTalksActivity.RESPONSE_CODE, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GroupCreatedDialog);
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        signIn("13900004005", "123456");
        CreateGroupTalksActivity a = Robolectric.buildActivity(CreateGroupTalksActivity.class).setup().get();
        // Only the name is left empty; the description and a head picture are given, so the
        // refusal comes from the missing name.
        a.etTalksRole.setText("没有名字的群");
        pick(a, R.id.rl_ceate_talks_head);
        a.findViewById(R.id.tv_create).performClick();
        settle(1000);
        assertEquals("必填的地方不能空着哦-_-", ShadowToast.getTextOfLatestToast());
        // The team is looked up by its announcement, since it has no name to search by.
        assertNull(server.store.first("teams", "announcement", "没有名字的群"));
    }
}

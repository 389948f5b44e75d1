/*
 * Robolectric tests that drive CreateGroupActivity through group creation and editing against the
 * test server. In the creation tests, the group name and description are typed with type(), and
 * pick() feeds a generated PNG back through the gallery picker's result. The red next button shows
 * only once both a name and a large enough cover are present. Submitting stores a pending row in
 * "groupReadies" whose logo points at an uploaded file, which awaitReady() polls for. The edit
 * test opens the screen with the intent the group page starts, then hands the result back to that
 * page by hand.
 */
package com.tordalio.fansclub.module.creategroup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.boostgroup.BoostCreateGroupActivity;
import com.tordalio.fansclub.module.group.GroupPageActivity;
import com.tordalio.fansclub.module.group.GroupPageActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics: the upload reads the picture's type, as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateGroupActivityTest extends JobTest {

    /** A picture of the given size on the device, picked in the gallery for the cover. */
    static void pick(Activity a, int side) throws Exception {
        // The image is written to a real temp file because the picker result only carries a path,
        // and the activity reads the picture from there.
        File file = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is side by side pixels, so pick(a, 600) passes the cover size check and
            // pick(b, 200) fails it. PNG is lossless, so the quality argument of 100 has no
            // effect.
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The permissions are granted before the header click, because the next lines expect that
        // click to have started an activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(R.id.flHeader).performClick();
        // Robolectric matches a result to its request code by this intent, so the same intent
        // object must be passed to receiveResult below.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(file.getPath(), "image/png", true, file.getPath()));
        // The picked list goes under "extra_result_media", the extra this result is read from, and
        // RESULT_OK makes it count as a real pick.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
    }

    /**
     * setText fires the field's TextWatchers, so button visibility can change as soon as text is
     * typed.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Polls up to 50 times with settle(200) between tries, about 10 s, and returns the first
     * pending group with exactly that name. On timeout the latest toast goes into the failure
     * message to show why the submit went nowhere.
     */
    static JsonObject awaitReady(String name) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            List<JsonObject> found = server.store.where("groupReadies", g -> g.get("groupName").getAsString().equals(name));
            if (!found.isEmpty()) return found.get(0);
            settle(200);
        }
        throw new AssertionError("no pending group " + name + ", toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createsAPendingGroupWithItsUploadedCoverAndOpensTheBoostPage() throws Exception {
        signIn("13900004005", "123456");
        CreateGroupActivity a = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        type(a, R.id.etName, "读书会");
        type(a, R.id.etDesc, "每月读一本书");
        // The name and description alone are not enough, because the red button stays hidden until
        // a cover is picked.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.srlRedNext).getVisibility());
        pick(a, 600);
        assertEquals(View.VISIBLE, a.findViewById(R.id.srlRedNext).getVisibility());

        a.findViewById(R.id.srlRedNext).performClick();
        JsonObject ready = awaitReady("读书会");
        assertEquals("每月读一本书", ready.get("groupIntro").getAsString());
        String logo = ready.get("groupLogo").getAsString();
        assertTrue(logo, logo.startsWith(server.baseUrl() + "/oss/"));
        // Dropping the base URL plus one character (the "/") turns the logo URL into the key of
        // the uploaded file. For example, base + "/oss/a.png" becomes "oss/a.png".
        assertTrue(server.store.files.containsKey(logo.substring(server.baseUrl().length() + 1)));
        // The boost page starts after the pending group is stored, so the test waits a little more
        // before reading the next started activity.
        settle(500);
        assertEquals(BoostCreateGroupActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void theNextButtonWaitsForANameAndASharpCover() throws Exception {
        signIn("13900004005", "123456");
        CreateGroupActivity a = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        type(a, R.id.etDesc, "没有名字");
        pick(a, 600);
        // A good cover without a name still leaves only the gray button showing.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.srlRedNext).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvGrayNext).getVisibility());

        CreateGroupActivity b = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        type(b, R.id.etName, "小图");
        type(b, R.id.etDesc, "封面太小");
        pick(b, 200);
        // An undersized cover is rejected with a toast and is not kept, so the button stays hidden
        // even with a name and description.
        assertEquals("请上传500x500以上的图片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, b.findViewById(R.id.srlRedNext).getVisibility());
    }

    @Test
    public void theOwnerEditsTheGroupAndThePageShowsIt() throws Exception {
        signIn("13900004003", "123456");
        // The user 13900004003 opens group 4003, and the menu item tv_w3 starts the edit screen;
        // that started intent is what prefills the name.
        GroupPageActivity page = GroupPageActivityTest.open(4003);
        GroupPageActivityTest.menu(page, R.id.tv_w3);
        Intent edit = nextStarted();
        CreateGroupActivity a = Robolectric.buildActivity(CreateGroupActivity.class, edit).setup().get();
        assertEquals("夜跑团", ((EditText) a.findViewById(R.id.etName)).getText().toString());
        type(a, R.id.etDesc, "每周三晚西湖夜跑");
        // No new cover is picked here, because the edit keeps the existing one and only the intro
        // changes.
        a.findViewById(R.id.srlRedNext).performClick();
        settle(1500);
        assertEquals("每周三晚西湖夜跑", server.store.get("groups", 4003).get("groupIntro").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Robolectric does not pass one activity's result to another, so the test delivers it to
        // the page itself, keyed by the edit intent.
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("每周三晚西湖夜跑", GroupPageActivityTest.text(page, R.id.tv_group_page_explain));
    }
}

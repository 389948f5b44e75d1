/*
 * Exercises the final publish screen. The first test makes a full post from the community tab with
 * two pictures, a place and text, then checks the saved moment, its uploaded file, the toast and
 * that the screen finishes. The second test sends a post with no text and no pictures, which must
 * not be sent. The helpers picture and pick imitate the media picker: picture writes a small PNG
 * file, and pick hands the paths back as the picker's result.
 */
package com.tordalio.fansclub.module.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.detail.Screens;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.publish.address.ChooseAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode lets Bitmap.compress in picture() write real PNG bytes, so the uploads
 * carry actual image files.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PublishLastActivityTest extends JobTest {

    @Test
    public void postTextPicturesAndPlaceFromTheCommunityTab() throws Exception {
        signIn("13800000001", "123456");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle(1000);
        index.findViewById(R.id.ll_community).performClick();
        settle(500);
        PublishLastActivity a = Screens.open(PublishLastActivity.class, Screens.clickStarts(index.findViewById(R.id.iv_add), PublishLastActivity.class));
        // Storage and location permissions are granted up front, before the picture and place
        // buttons are pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        GridView grid = a.findViewById(R.id.gv_add_img);
        // Cell 0 of the empty grid is the add button. This click must start the picker before pick
        // reads it from the queue of activities started for result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pick(a, picture(), picture());
        assertEquals(2, a.mPicList.size());

        a.llPublishLocationClick.performClick();
        settle(300);
        Intent toPlaces = shadowOf(a).getNextStartedActivityForResult().intent;
        ChooseAddressActivity places = Screens.open(ChooseAddressActivity.class, toPlaces);
        ListView list = places.findViewById(R.id.lv_address);
        assertEquals("不显示位置", list.getAdapter().getItem(0));
        // Row 0 is the hide-location choice, so row 1 is the first real place. The chosen place
        // comes back through the places screen's result intent.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(a).receiveResult(toPlaces, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals("杭州市西湖区北山街", a.tvPublishLocationClick.getText().toString());

        a.etPublishThink.setText("周末约球，带上相机");
        a.tvPublish.performClick();
        JsonObject m = Screens.awaitRecord(server, "moments", o -> o.get("content").getAsString().equals("周末约球，带上相机"));
        assertNotNull(m);
        // The record is expected to name user 1, the account signed in above.
        assertEquals(1, m.get("userId").getAsInt());
        assertEquals("杭州市西湖区北山街", m.get("address").getAsString());
        assertEquals(2, m.getAsJsonArray("images").size());
        String image = m.getAsJsonArray("images").get(0).getAsString();
        synchronized (server.store) {
            assertNotNull(server.store.files.get(image.substring(server.baseUrl().length() + 1)));
        }
        settle(500);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful post also finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void nothingToPostKeepsThePublishButtonOff() throws Exception {
        signIn("13800000001", "123456");
        PublishLastActivity a = Screens.open(PublishLastActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishLastActivity.class));
        // The count taken before the click lets the test show that nothing was added to moments.
        int moments = server.store.table("moments").size();
        a.etPublishThink.setText("");
        a.tvPublish.performClick();
        settle(800);
        assertFalse(a.publishAble);
        assertEquals(moments, server.store.table("moments").size());
        assertFalse(a.isFinishing());
    }

    /** Hands pictures back to the screen as the picker it started does. */
    static void pick(Activity a, String... paths) {
        // Must run right after the click that opened the picker, because it takes the next
        // activity started for result. Each path becomes one image/png LocalMedia in the
        // extra_result_media list, which is returned with RESULT_OK.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String p : paths) picked.add(new LocalMedia(p, "image/png", true, p));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
    }

    /**
     * Writes an 8 by 8 ARGB bitmap to a new PNG temp file with the prefix pick and returns its
     * path. Each call creates a separate file.
     */
    static String picture() throws Exception {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}

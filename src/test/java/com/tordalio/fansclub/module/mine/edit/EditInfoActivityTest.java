/*
 * Tests editing a profile from the own person page. The edit button in the page's list header
 * opens EditInfoActivity, where name, signature, sex, city and avatar are changed through its
 * fields, dialogs and the picture picker's result. Saving with the toolbar's right button is
 * checked against the user row in the store, including an uploaded head image file, and against
 * the name the page then shows. An emptied name is expected to leave both the stored and the shown
 * name unchanged.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.mine.MineJobTest;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditInfoActivityTest extends MineJobTest {

    /** The edit screen as the own person page opens it, with that page. */
    static EditInfoActivity edit(PersonPageActivity page) throws InterruptedException {
        // The edit button sits in a header row of the page's ListView, so it is fetched through
        // the header adapter and not with findViewById.
        header((ListView) page.findViewById(R.id.list), R.id.srl_edit_info).performClick();
        return follow(EditInfoActivity.class);
    }

    static void pick(int item) {
        // Clicks an item of the newest AlertDialog; the city choice below takes three such clicks,
        // each on the dialog the previous one opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void editingNameSignatureSexCityAndAvatarIsSavedAndShown() throws Exception {
        signIn("13800006006", "123456");
        PersonPageActivity page = open(PersonPageActivity.class, new Intent().putExtra("personInfo", 6006));
        EditInfoActivity e = edit(page);
        assertEquals("阿杰", e.etEditName.getText().toString());
        assertEquals("男", e.tvEditSex.getText().toString());

        e.etEditName.setText("阿杰同学");
        e.etEditExplain.setText("喜欢看海");
        e.llEditSex.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_girl).performClick();
        assertEquals("女", e.tvEditSex.getText().toString());
        e.llEditCity.performClick();
        // The three picks go country, then province, then city; items 0, 3 and 1 lead to the path
        // checked below.
        pick(0);
        pick(3);
        pick(1);
        assertEquals("中国/浙江省/宁波市", e.tvEditCity.getText().toString());
        // The storage permissions are granted first; the avatar tap is then expected to start a
        // picker for a result, which is answered by hand below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        e.ivEditHead.performClick();
        Intent picker = shadowOf(e).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        String path = picture();
        // The result carries one LocalMedia under extra_result_media, with the temporary PNG path
        // used as both its paths.
        picked.add(new LocalMedia(path, "image/png", true, path));
        shadowOf(e).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));

        e.toolbarRight.performClick();
        settle(3000);
        JsonObject me = user(6006);
        assertEquals("阿杰同学", me.get("userName").getAsString());
        assertEquals("喜欢看海", me.get("signature").getAsString());
        // Choosing the girl item in the sex dialog is stored as sex 2.
        assertEquals(2, me.get("sex").getAsInt());
        assertEquals("浙江省", me.get("province").getAsString());
        assertEquals("宁波市", me.get("city").getAsString());
        String head = me.get("headImg").getAsString();
        // headImg is a URL under the server's base URL. Cutting off that prefix and the slash
        // after it leaves the key of the uploaded file in the store's files map, which must not be
        // null.
        assertNotNull(head, server.store.files.get(head.substring(server.baseUrl().length() + 1)));
        assertTrue(e.isFinishing());
        assertEquals("阿杰同学", text(page, R.id.toolbar_username));
    }

    @Test
    public void anEmptyNameKeepsTheOldOne() throws Exception {
        signIn("13800006004", "123456");
        PersonPageActivity page = open(PersonPageActivity.class, new Intent().putExtra("personInfo", 6004));
        EditInfoActivity e = edit(page);
        e.etEditName.setText("");
        e.toolbarRight.performClick();
        settle(2000);
        assertEquals("小雪", user(6004).get("userName").getAsString());
        assertEquals("小雪", text(page, R.id.toolbar_username));
    }

    static String picture() throws Exception {
        File file = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 ARGB bitmap written as PNG at quality 100 gives a small but real image
            // file for the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}

/*
 * Tests the screen for a pending group that needs boosts before it becomes a real group. pending
 * and help seed the test server's store with a groupReadies row and its groupHelps rows. open
 * launches the screen by id through launchById and builds it from the intent that call started.
 * Each test then clicks and checks both the views and the store. pending always makes user 4001
 * the creator and stores that user's help first.
 */
package com.tordalio.fansclub.module.boostgroup;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.module.group.GroupPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BoostCreateGroupActivityTest extends JobTest {

    /** A pending group of user 4001 boosted by the given users besides its creator. */
    static int pending(String name, int... boosters) {
        // A groupId of 0 marks the group as not yet made; the first test expects a positive id
        // once the group is made.
        JsonObject g = new JsonObject();
        g.addProperty("groupName", name);
        g.addProperty("groupIntro", "等你助力");
        g.addProperty("groupLogo", "{server}/web/img/ready.png");
        g.addProperty("groupCreateUserId", 4001);
        g.addProperty("groupId", 0);
        // The store assigns the row's id, and both the help rows and the screen's launch refer to
        // it.
        int id = server.store.insert("groupReadies", g).get("id").getAsInt();
        // The creator's own help is stored first, so pending(name, a, b, c, d) stores five helps
        // in all.
        help(id, 4001);
        for (int userId : boosters) help(id, userId);
        return id;
    }

    static void help(int readyId, int userId) {
        JsonObject h = new JsonObject();
        h.addProperty("groupReadyId", readyId);
        h.addProperty("userId", userId);
        server.store.insert("groupHelps", h);
    }

    /** Opens a pending group by its id, as a group strip item or an invite card does. */
    static BoostCreateGroupActivity open(int readyId) throws InterruptedException {
        // launchById needs an Activity to start from, so a bare one is built only to host that
        // start.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BoostCreateGroupActivity.Companion.launchById(host, readyId);
        // Settling first lets the start made by launchById be recorded before nextStarted reads
        // it; the screen is then built from that intent.
        settle(1500);
        return Robolectric.buildActivity(BoostCreateGroupActivity.class, nextStarted()).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theSixthBoosterMakesTheGroup() throws Exception {
        // The creator and four boosters make five helps, so the signed-in user's click should be
        // the sixth.
        int id = pending("乐器交换", 4002, 4003, 4004, 4005);
        signIn("13900004006", "123456");
        BoostCreateGroupActivity boost = open(id);
        assertEquals("乐器交换", text(boost, R.id.tvName));
        assertEquals("等你助力", text(boost, R.id.tvDesc));
        assertEquals(View.VISIBLE, boost.findViewById(R.id.flBootst).getVisibility());
        // For a user who is not the creator, the delete icon is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, boost.findViewById(R.id.ivDelete).getVisibility());

        boost.findViewById(R.id.flBootst).performClick();
        settle(1500);
        int groupId = server.store.get("groupReadies", id).get("groupId").getAsInt();
        assertTrue(groupId > 0);
        // All six boosters become members of the newly made group.
        assertEquals(6, server.store.where("groupMembers", m -> m.get("groupId").getAsInt() == groupId).size());
        assertEquals(View.GONE, boost.findViewById(R.id.flBootst).getVisibility());

        // Opened again, the made group opens its group page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Since groupId is now set, launching by the same id starts GroupPageActivity instead of
        // the boost screen.
        BoostCreateGroupActivity.Companion.launchById(host, id);
        settle(1500);
        assertEquals(GroupPageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRecreatedScreenWithoutItsGroupCloses() throws Exception {
        int id = pending("转屏小组", 4002);
        signIn("13900004001", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BoostCreateGroupActivity.Companion.launchById(host, id);
        settle(1500);
        ActivityController<BoostCreateGroupActivity> boost = Robolectric.buildActivity(BoostCreateGroupActivity.class, nextStarted()).setup();
        // After recreate the screen is expected to finish rather than stay open without its group.
        boost.recreate();
        assertTrue(boost.get().isFinishing());
    }

    @Test
    public void theCreatorCancelsThePendingGroup() throws Exception {
        int id = pending("临时小组", 4002);
        signIn("13900004001", "123456");
        BoostCreateGroupActivity boost = open(id);
        assertEquals(View.GONE, boost.findViewById(R.id.flBootst).getVisibility());
        boost.findViewById(R.id.ivDelete).performClick();
        // tv_left is the confirm dialog's button that goes ahead with the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        settle(1500);
        // The pending row is removed from the store and the screen closes.
        assertNull(server.store.first("groupReadies", "id", id));
        assertTrue(boost.isFinishing());
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, which the QR decoding below needs;
     * the xxhdpi qualifier fixes the density the poster is drawn at.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void theCreatorSavesASharePosterWithItsQrCode() throws Exception {
        int id = pending("海报小组");
        signIn("13900004001", "123456");
        BoostCreateGroupActivity boost = open(id);
        // Saving needs the write permission, so it is granted before the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM), "fcshare");
        // Files already in DCIM/fcshare are noted, so the new poster can be counted and told apart
        // from them.
        List<String> before = dir.exists() ? Arrays.asList(dir.list()) : Collections.emptyList();
        settle(2000); // the poster's pictures load first, as a user sees them before saving
        boost.findViewById(R.id.llImage).performClick();
        // Polls in 200 ms steps, up to 30 times, until the success toast appears, because saving
        // finishes some time after the click.
        for (int i = 0; i < 30 && !"保存图片成功，请到系统相册查看".equals(ShadowToast.getTextOfLatestToast()); i++) settle(200);
        assertEquals("保存图片成功，请到系统相册查看", ShadowToast.getTextOfLatestToast());
        assertEquals(before.size() + 1, dir.list().length);
        // The creator sees the delete icon.
        assertEquals(View.VISIBLE, boost.findViewById(R.id.ivDelete).getVisibility());
        // the poster's QR code reads back as the group's page
        File saved = null;
        // The one name that is not in before is the saved poster.
        for (String name : dir.list()) if (!before.contains(name)) saved = new File(dir, name);
        Bitmap poster = BitmapFactory.decodeFile(saved.getPath());
        int w = poster.getWidth(), h = poster.getHeight();
        int[] px = new int[w * h];
        poster.getPixels(px, 0, w, 0, 0, w, h);
        // Reads the pixels as ARGB ints and decodes them with ZXing's QR reader; TRY_HARDER makes
        // the reader search the large poster more thoroughly.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        // MessageFormat fills the pending group's id into TEAM_PAGE_URL, and the QR text must
        // match that result exactly.
        assertEquals(MessageFormat.format(AppConfig.TEAM_PAGE_URL, id), read);
    }

    @Test
    public void whoHasBoostedSeesNoBoostButton() throws Exception {
        // The signed-in user is already among the boosters, so the boost button is hidden.
        int id = pending("只助力一次", 4006);
        signIn("13900004006", "123456");
        assertEquals(View.GONE, open(id).findViewById(R.id.flBootst).getVisibility());
    }
}

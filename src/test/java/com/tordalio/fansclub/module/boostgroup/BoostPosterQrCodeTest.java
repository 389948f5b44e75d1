package com.tordalio.fansclub.module.boostgroup;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.constant.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S1: the QR code on a pending group's share poster reads back as the group's page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class BoostPosterQrCodeTest extends JobTest {

    @Test
    public void thePostersQrCodeReadsBackAsTheGroupsPage() throws Exception {
        int id = BoostCreateGroupActivityTest.pending("扫码小组");
        signIn("13900004001", "123456");
        BoostCreateGroupActivity boost = BoostCreateGroupActivityTest.open(id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM), "fcshare");
        List<String> before = dir.exists() ? Arrays.asList(dir.list()) : Collections.emptyList();
        settle(2000); // the poster's pictures load first, as a user sees them before saving
        boost.findViewById(R.id.llImage).performClick();
        for (int i = 0; i < 30 && !"保存图片成功，请到系统相册查看".equals(ShadowToast.getTextOfLatestToast()); i++) settle(200);
        File saved = null;
        for (String name : dir.list()) if (!before.contains(name)) saved = new File(dir, name);
        Bitmap poster = BitmapFactory.decodeFile(saved.getPath());
        int w = poster.getWidth(), h = poster.getHeight();
        int[] px = new int[w * h];
        poster.getPixels(px, 0, w, 0, 0, w, h);
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        assertEquals(MessageFormat.format(AppConfig.TEAM_PAGE_URL, id), read);
    }
}

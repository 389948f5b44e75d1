/*
 * Opens settings for a signed-in user and follows its rows. The more row leads to common settings,
 * whose version label and about and contact rows are checked. The bind and push rows start their
 * own screens while a token is set, and start the landing screen once it is blanked.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;

import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.mine.bind.SetBindActivity;
import com.tordalio.fansclub.module.mine.common.AboutFcActivity;
import com.tordalio.fansclub.module.mine.common.ContactUsActivtiy;
import com.tordalio.fansclub.module.mine.common.SetCommonActivity;
import com.tordalio.fansclub.module.mine.setpush.SetPushActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends MineJobTest {

    @Test
    public void settingsLeadToCommonSettingsAboutAndContact() throws Exception {
        signIn("13800006001", "123456");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.ll_setting_more).performClick();
        // follow() opens the requested SetCommonActivity with the intent the app built, so the
        // version text is what that screen shows after setup.
        SetCommonActivity common = follow(SetCommonActivity.class);
        assertEquals("关于FansClubv2.3.2", text(common, R.id.tv_about));

        common.findViewById(R.id.ll_about_fc).performClick();
        follow(AboutFcActivity.class);
        common.findViewById(R.id.ll_contact).performClick();
        ContactUsActivtiy contact = follow(ContactUsActivtiy.class);
        assertTrue(text(contact, R.id.tv_contact_ps).contains("反馈bug备注：bug"));
    }

    @Test
    public void theAccountRowsOpenTheirScreensOnlyWhenSignedIn() throws Exception {
        signIn("13800006001", "123456");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.ll_bind).performClick();
        started(SetBindActivity.class);
        settings.findViewById(R.id.ll_setting_push).performClick();
        started(SetPushActivity.class);

        // The token is blanked on the same open settings screen without reopening it, so the rows
        // are expected to check the session on each tap.
        PreferenceHelper.put("token", "");
        settings.findViewById(R.id.ll_bind).performClick();
        started(SlidingActivity.class);
        settings.findViewById(R.id.ll_setting_push).performClick();
        started(SlidingActivity.class);
    }
}

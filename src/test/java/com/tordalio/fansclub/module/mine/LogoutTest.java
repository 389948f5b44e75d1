/*
 * Signs in, opens the settings screen and logs out through its confirmation popup. It then checks
 * that the landing SlidingActivity was started, that the saved token and the cached mineBean
 * object are cleared, and that settings is finishing.
 */
package com.tordalio.fansclub.module.mine;

import android.widget.PopupWindow;

import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.login.AccountJobTest;
import com.tordalio.fansclub.module.sliding.SlidingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LogoutTest extends AccountJobTest {

    @Test
    public void logoutFromSettingsClearsTheAccountAndShowsTheLanding() throws Exception {
        signIn("13800001002", "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The logout row only opens the popup; the account is cleared by the popup's own tv_logout
        // item, so both taps are needed and in this order.
        settings.tvLogout.performClick();
        PopupWindow popup = settings.mPopupWindow;
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_logout).performClick();
        assertNotNull(started(SlidingActivity.class));
        assertEquals("", PreferenceHelper.get("token", "x"));
        assertEquals(null, PreferenceHelper.getObject("mineBean"));
        assertTrue(settings.isFinishing());
    }
}

/*
 * Tests password login. The right password stores a token and user id 1, a wrong one gets a toast
 * and starts nothing, and an empty one is never sent. passwordForm builds a LoginActivity, takes
 * its PasswordLoginFragment view and fills in the phone and password, leaving the tap to each
 * test.
 */
package com.tordalio.fansclub.module.login;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.draleno.corelib.util.PreferenceHelper;
import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PasswordLoginTest extends AccountJobTest {

    @Test
    public void passwordLoginStoresTokenAndProfileThenOpensHome() throws Exception {
        signIn("13800000001", "123456");
        assertFalse(PreferenceHelper.get("token", "").toString().isEmpty());
        assertEquals(1, PreferenceHelper.get("id", 0));
    }

    static View passwordForm(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            // The last matching fragment wins. If none matches, form stays null and the setText
            // below throws.
            if (f instanceof PasswordLoginFragment) form = f.getView();
        }
        ((EditText) form.findViewById(R.id.et_login)).setText(phone);
        ((EditText) form.findViewById(R.id.et_login_password)).setText(password);
        return form;
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        View button = passwordForm("13800000001", "654321").findViewById(R.id.srl_login);
        assertEquals("手机号或密码错误", toastOf(button::performClick));
        assertNull(nextStarted());
        assertTrue(PreferenceHelper.get("token", "").toString().isEmpty());
    }

    @Test
    public void anEmptyPasswordIsNotSent() throws Exception {
        JsonObject user = server.store.get("users", 1);
        // Reads the user's loginTime before the tap, taking 0 when it is absent, so an unchanged
        // value after the tap shows that no login reached the store.
        long before = user.has("loginTime") ? user.get("loginTime").getAsLong() : 0;
        passwordForm("13800000001", "").findViewById(R.id.srl_login).performClick();
        settle(1500);
        assertNull(nextStarted());
        // Not even a toast may appear, so the empty password is dropped without any message.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(before, user.has("loginTime") ? user.get("loginTime").getAsLong() : 0);
    }
}

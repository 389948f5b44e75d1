package com.tordalio.fansclub.module.login;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;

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

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PasswordLoginFragment) form = f.getView();
        }
        ((EditText) form.findViewById(R.id.et_login)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_login_password)).setText("654321");
        View button = form.findViewById(R.id.srl_login);
        assertEquals("手机号或密码错误", toastOf(button::performClick));
        assertNull(nextStarted());
        assertTrue(PreferenceHelper.get("token", "").toString().isEmpty());
    }
}

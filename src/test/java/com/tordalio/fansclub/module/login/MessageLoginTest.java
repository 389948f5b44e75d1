/*
 * Tests login by SMS code. A phone never seen before gets a new user, and the saved preferences
 * (id, phone, login flag and token) must match that user. A wrong code is refused with a toast,
 * starts nothing and leaves the token empty.
 */
package com.tordalio.fansclub.module.login;

import android.view.View;
import android.widget.EditText;

import com.draleno.corelib.util.PreferenceHelper;
import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessageLoginTest extends AccountJobTest {

    @Test
    public void codeLoginOfANewPhoneMakesTheUserAndOpensHome() throws Exception {
        assertNotNull(signInNewUser());
        JsonObject user = server.store.get("users", PreferenceHelper.get("id", 0));
        assertEquals(user.get("phone").getAsString(), PreferenceHelper.get("phone", ""));
        assertEquals("1", PreferenceHelper.get("login", ""));
        assertFalse(PreferenceHelper.get("token", "").toString().isEmpty());
    }

    @Test
    public void aCodeOtherThanTheOneSentIsRefused() throws Exception {
        String phone = "13800001002";
        View form = codeSentTo(phone);
        String sent = server.store.smsCode(phone);
        ((EditText) form.findViewById(R.id.et_msg)).setText(sent.equals("1234") ? "4321" : "1234");
        assertEquals("验证码错误", toastOf(() -> form.findViewById(R.id.srl_login).performClick()));
        assertNull(nextStarted());
        assertTrue(PreferenceHelper.get("token", "").toString().isEmpty());
    }
}

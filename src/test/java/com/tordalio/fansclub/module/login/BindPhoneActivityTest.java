/*
 * Tests binding a phone to an account that has none. The user is signed in by token only, and the
 * binding screen is opened as if from the settings. The test types a phone and the code read from
 * server.store, so no real SMS is needed. The bind button then either continues to setting a
 * password and back to account binding, or refuses a phone that another account already uses.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.mine.bind.SetBindActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class BindPhoneActivityTest extends AccountJobTest {

    /** The binding screen from the account settings, the phone typed and its code sent and typed. */
    static BindPhoneActivity bindWithCodeSent(String phone) throws InterruptedException {
        // The from extra with the value "set" must travel on to SetPasswordActivity, as the first
        // test asserts.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("from", "set")).setup().get();
        bind.etBindPhone.setText(phone);
        sendCode(bind.tvMsg);
        bind.etBindPhoneMsg.setText(server.store.smsCode(phone));
        return bind;
    }

    @Test
    public void bindPhoneThenSetPasswordBackToAccountBinding() throws Exception {
        signInWithoutPhone(1005);
        String phone = freshPhone();
        bindWithCodeSent(phone).btnBind.performClick();
        Intent toPassword = started(SetPasswordActivity.class);
        assertEquals("set", toPassword.getStringExtra("from"));
        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class, toPassword).setup().get();
        ((EditText) password.findViewById(R.id.et_password)).setText("112233");
        password.findViewById(R.id.srl_next).performClick();
        // Both the new phone and the password must be stored on user 1005.
        assertNotNull(started(SetBindActivity.class));
        JsonObject user = server.store.get("users", 1005);
        assertEquals(phone, user.get("phone").getAsString());
        assertEquals("112233", user.get("password").getAsString());
    }

    @Test
    public void aPhoneOfAnotherAccountIsNotBound() throws Exception {
        signInWithoutPhone(1005);
        BindPhoneActivity bind = bindWithCodeSent("13800001002");
        assertEquals("该手机号已绑定其他账号", toastOf(bind.btnBind::performClick));
        // A refused bind must start no screen.
        assertNull(nextStarted());
    }
}

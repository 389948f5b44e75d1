/*
 * Tests registration end to end. A fresh phone gets a code, and the code leads to
 * SetPasswordActivity. An empty password is refused without creating a user. A real password
 * creates the user with a default head image and moves on to PerfectInfoActivity, where name,
 * signature and sex are saved before home opens with the register flag. The other tests check that
 * an already registered phone gets no code and that WeChat sign-up without WeChat installed only
 * shows a toast.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.widget.EditText;

import com.draleno.corelib.util.PreferenceHelper;
import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AccountJobTest {

    @Test
    public void registerSetPasswordThenProfileOpensHome() throws Exception {
        String phone = freshPhone();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.etPhone.setText(phone);
        sendCode(register.tvMsg);
        register.etMsg.setText(server.store.smsCode(phone));
        register.srlRegister.performClick();
        Intent toPassword = started(SetPasswordActivity.class);

        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class, toPassword).setup().get();
        // no password: refused, and no half-made account is left to block the retry
        password.findViewById(R.id.srl_next).performClick();
        settle(1000);
        // A null lookup by phone shows that the refused attempt created no user row.
        assertNull(server.store.first("users", "phone", phone));
        ((EditText) password.findViewById(R.id.et_password)).setText("abc123");
        password.findViewById(R.id.srl_next).performClick();
        assertNotNull(started(PerfectInfoActivity.class));
        // The profile assertions at the end read this same JsonObject, fetched here before the
        // profile step.
        JsonObject user = server.store.first("users", "phone", phone);
        assertEquals("abc123", user.get("password").getAsString());
        assertTrue(user.get("headImg").getAsString().contains("defaultHead"));

        PerfectInfoActivity info = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        info.etUserName.setText("新来的");
        info.etExplain.setText("第一次来");
        // The sex choice made by tvChooseGirl must be stored as 2, as the final assertions check.
        info.tvChooseGirl.performClick();
        info.srlComplete.performClick();
        Intent home = started(IndexActivity.class);
        assertTrue(home.getBooleanExtra("register", false));
        assertEquals("新来的", user.get("userName").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals("第一次来", user.get("signature").getAsString());
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.etPhone.setText("13800001002");
        // The phone already belongs to a stored account, so the code request itself is refused
        // with a toast.
        assertEquals("该手机号已注册", toastOf(register.tvMsg::performClick));
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledSaysSo() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // No WeChat client is present under Robolectric, so the tap must end with the toast, no
        // started screen and no token.
        assertEquals("您还未安装微信客户端", toastOf(register.srlRegisterWx::performClick));
        assertNull(nextStarted());
        assertTrue(PreferenceHelper.get("token", "").toString().isEmpty());
    }
}

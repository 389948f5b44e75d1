/*
 * Tests the password reset reached from the password tab of the login screen. forgotWithCodeSent
 * types a phone, taps the forgot link, builds the started ForgetPasswordActivity, checks that the
 * phone was carried over and sends a code. The first test enters the stored code, sets a new
 * password and proves it by signing in with it. The second test enters a different code and
 * expects a refusal and no new screen.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ForgetPasswordActivityTest extends AccountJobTest {

    /** From the password tab's "forgot" link, with the code sent to the phone. */
    static ForgetPasswordActivity forgotWithCodeSent(String phone) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = null;
        // Takes the PasswordLoginFragment's view. If no such fragment is found, form stays null
        // and the setText below throws.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PasswordLoginFragment) form = f.getView();
        }
        ((EditText) form.findViewById(R.id.et_login)).setText(phone);
        form.findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, nextStarted()).setup().get();
        assertEquals("忘记密码", forget.tvTitle.getText().toString());
        // The reset screen's phone field must already hold the phone typed on the login tab.
        assertEquals(phone, forget.etPasswordForget.getText().toString());
        sendCode(forget.tvMsg);
        return forget;
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndOpensHome() throws Exception {
        String phone = "13800001004";
        ForgetPasswordActivity forget = forgotWithCodeSent(phone);
        forget.etPasswordForgetMsg.setText(server.store.smsCode(phone));
        forget.btnNext.performClick();
        Intent toPassword = started(SetPasswordActivity.class);
        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class, toPassword).setup().get();
        ((EditText) password.findViewById(R.id.et_password)).setText("654321");
        assertEquals("密码设置成功", toastOf(password.findViewById(R.id.srl_next)::performClick));
        assertNotNull(started(IndexActivity.class));
        // Signing in with the new password confirms that the store now holds it.
        signIn(phone, "654321");
    }

    @Test
    public void aWrongCodeGoesNoFurther() throws Exception {
        String phone = "13800001003";
        ForgetPasswordActivity forget = forgotWithCodeSent(phone);
        // Always types a code different from the one sent: 4321 when the sent code is 1234,
        // otherwise 1234.
        forget.etPasswordForgetMsg.setText(server.store.smsCode(phone).equals("1234") ? "4321" : "1234");
        assertEquals("验证码错误", toastOf(forget.btnNext::performClick));
        assertNull(nextStarted());
    }
}

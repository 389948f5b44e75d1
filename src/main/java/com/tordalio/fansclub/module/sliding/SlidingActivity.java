package com.tordalio.fansclub.module.sliding;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.WelcomeActivity;
import com.tordalio.fansclub.module.login.LoginActivity;
import com.tordalio.fansclub.module.login.RegisterActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.PreferenceHelper;

/**
 * The landing of a user who is not logged in: on the very first start it hands over to the intro
 * pages (which end in the login), afterwards it offers login and registration.
 */
public class SlidingActivity extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sliding;
    }

    @Override
    protected void initView() {
        // The intro's last page stores "isFirst" when it moves on to the login.
        if (TextUtils.isEmpty(PreferenceHelper.get("isFirst", "").toString())) {
            // finish so that back from the intro does not return to this screen.
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            // The login and register buttons are not wired on the first start.
            return;
        }
        Button btnSlidingLogin = findViewById(R.id.btn_sliding_login);
        Button btnSlidingRegister = findViewById(R.id.btn_sliding_register);
        btnSlidingLogin.setOnClickListener(v -> LoginActivity.start(this));
        // Registration is opened directly, while login goes through LoginActivity.start.
        btnSlidingRegister.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }
}

/*
 * Verifies a phone number by SMS code for the forgot-password and change-password flows. The
 * intent's "tag" extra picks the title, and its "phone" extra pre-fills the number field. The
 * number's length gates the send-code link. An 11-character number plus a 4-character code enable
 * Next, which sends both to checkSmsVerify with a VerifyCodeCallback. The text-change handlers
 * bold non-empty fields, recolor the link and re-run checkInput.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.CountdownButton;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_password_forget)
    EditText etPasswordForget;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.et_password_forget_msg)
    EditText etPasswordForgetMsg;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected void initView() {
        initToolBar();
        // Disabled until checkInput sees both required lengths; the color matches its disabled
        // branch.
        btnNext.setEnabled(false);
        btnNext.setTextColor(0xffbbbccd);
        Intent intent = getIntent();
        if (intent != null) {
            String phone = intent.getStringExtra("phone");
            String tag = intent.getStringExtra("tag");
            // Any other tag, or no tag, leaves tvTitle unchanged.
            if ("forget".equals(tag)) {
                tvTitle.setText("忘记密码");
            } else if ("change".equals(tag)) {
                tvTitle.setText("修改密码");
            }
            // Setting the text fires onTextChangedForget through its watcher, so a pre-filled
            // 11-digit number turns the link red and runs checkInput at once. A missing extra
            // gives null, which TextView shows as empty.
            etPasswordForget.setText(phone);

        }
        // 60000 ms, so the send-code link counts down for 60 seconds; SendCodeCallback gets this
        // button.
        CountdownButton countdownButton = new CountdownButton(tvMsg)
                .setTotalMillis(60000L)
                .setColors(R.color.red, android.R.color.darker_gray);
        tvMsg.setOnClickListener(v -> {
            // Only a number of exactly 11 characters sends a code; with 10 digits, for example,
            // the tap does nothing.
            if (etPasswordForget.getText().toString().length() == 11) {
                ClubRepository.getInstance().sendSmsCode(etPasswordForget.getText().toString(), 0,
                        new SendCodeCallback(this, null, countdownButton));
            }
        });

        // Sends the number and code as typed. Next can be tapped only once checkInput has enabled
        // it.
        btnNext.setOnClickListener(v -> ClubRepository.getInstance().checkSmsVerify(etPasswordForget.getText().toString(),
                etPasswordForgetMsg.getText().toString(), new VerifyCodeCallback(this, null)));

    }

    @OnTextChanged(value = R.id.et_password_forget, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedForget() {
        TextPaint paint = etPasswordForget.getPaint();
        if (!TextUtils.isEmpty(etPasswordForget.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
        // Red marks the send link as usable at 11 characters, the same length the click handler
        // requires.
        if (etPasswordForget.getText().toString().length() == 11) {
            tvMsg.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            tvMsg.setTextColor(0xffbbbccd);

        }
        checkInput();

    }


    @OnTextChanged(value = R.id.et_password_forget_msg, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedForgetMsg() {
        TextPaint paint = etPasswordForgetMsg.getPaint();
        if (!TextUtils.isEmpty(etPasswordForgetMsg.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
        checkInput();
    }

    private void checkInput() {
        // Checks lengths only: 11 digits and a 3-character code, for example, keep Next disabled.
        if (etPasswordForget.getText().toString().length() == 11 &&
                etPasswordForgetMsg.getText().toString().length() == 4) {
            btnNext.setEnabled(true);
            btnNext.setTextColor(0xffffffff);
        } else {
            btnNext.setEnabled(false);
            btnNext.setTextColor(0xffbbbccd);
        }
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new BackClickListener2(this));
    }
}

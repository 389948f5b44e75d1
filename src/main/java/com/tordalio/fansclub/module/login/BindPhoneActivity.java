/*
 * Screen that takes an 11-character phone number and a 4-character SMS code. The number's length
 * gates the send-code link, and both lengths together gate the bind button. The launching intent's
 * "from" extra is mapped to the type field before initToolBar runs, because initToolBar reads type
 * to decide whether to show a back arrow. The text-change handlers bold non-empty fields, recolor
 * the link and call checkInput. Sending the code and confirming the bind are handed to
 * BindPhoneSendCodeCallback and BindPhoneConfirmListener, each of which gets this activity.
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

public class BindPhoneActivity extends BaseActivity {
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_bind_phone)
    EditText etBindPhone;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.et_bind_phone_msg)
    EditText etBindPhoneMsg;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.tv_bind_pass)
    TextView tvBindPass;
    /**
     * Set from the "from" extra: "wx" gives 1, "set" gives 5 and "notBind" gives 6. Any other
     * value, or no intent, leaves 0. initToolBar only tests for 1.
     */
    int type = 0;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_phone;

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");

            if ("wx".equals(from)) {
                type = 1;
            } else if ("set".equals(from)) {
                type = 5;
            } else if ("notBind".equals(from)) {
                type = 6;
            }
        }
        initToolBar();
        // Starts disabled, in the same color that checkInput's disabled branch uses, until both
        // fields reach their required lengths.
        btnBind.setEnabled(false);
        btnBind.setTextColor(0xffbbbccd);
        CountdownButton countdownButton = new CountdownButton(tvMsg)
                .setTotalMillis(60000L)
                .setColors(R.color.red, android.R.color.darker_gray);
        tvMsg.setOnClickListener(v -> {
            // Requests a code only when the number has exactly 11 characters; with 10 digits, for
            // example, the tap does nothing.
            if (etBindPhone.getText().toString().length() == 11) {
                ClubRepository.getInstance().sendSmsCode(etBindPhone.getText().toString(), 0, new BindPhoneSendCodeCallback(this, null, countdownButton));
            }
        });
        btnBind.setOnClickListener(new BindPhoneConfirmListener(this));

    }


    @OnTextChanged(value = R.id.et_bind_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedBindPhone() {
        TextPaint paint = etBindPhone.getPaint();
        if (!TextUtils.isEmpty(etBindPhone.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
        // Red marks the send-code link as usable once the number has 11 characters, the same
        // length the click handler requires.
        if (etBindPhone.getText().toString().length() == 11) {
            tvMsg.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            tvMsg.setTextColor(0xffbbbccd);

        }
        checkInput();

    }


    @OnTextChanged(value = R.id.et_bind_phone_msg, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedBindPhoneMsg() {
        TextPaint paint = etBindPhoneMsg.getPaint();
        if (!TextUtils.isEmpty(etBindPhoneMsg.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
        checkInput();
    }

    private void checkInput() {
        // Checks lengths only, not contents: 11 digits plus a 5-character code, for example, keeps
        // the button disabled.
        if (etBindPhone.getText().toString().length() == 11 &&
                etBindPhoneMsg.getText().toString().length() == 4) {
            btnBind.setEnabled(true);
            btnBind.setTextColor(0xffffffff);
        } else {
            btnBind.setEnabled(false);
            btnBind.setTextColor(0xffbbbccd);
        }
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // 添加默认的返回图标
        if (type != 1) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.icon_back_black);
            toolbar.setNavigationOnClickListener(new BindPhoneBackListener(this));
        }
    }

}

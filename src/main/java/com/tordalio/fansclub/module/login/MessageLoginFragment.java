/*
 * SMS-code login page. The user enters an 11-character phone number, requests a code, and submits
 * the number with a 4-character code to the smsLogin API. Text watchers on both fields restyle the
 * inputs and the login button, and the phone watcher also writes the number into LoginActivity's
 * shared phoneNum. When the page becomes visible again it reloads that number, so input from the
 * password tab carries over.
 */
package com.tordalio.fansclub.module.login;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.CountdownButton;
import com.draleno.corelib.util.PreferenceHelper;

public class MessageLoginFragment extends BaseFragment {
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.srl_login)
    ShadowRelativeLayout srlLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Starts true and is cleared at the top of initView; while it is true, setUserVisibleHint
     * skips refilling the phone field.
     */
    boolean isFirstVisit = true;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_login_message;
    }

    /**
     * The button is styled active only for exactly 11 phone characters and exactly 4 code
     * characters. For example, 10 digits or a 5-character code sets the text to 0x55 alpha. Shadow
     * and background are the same in both branches, so only the text opacity differs.
     */
    private void updateLoginButton() {
        if (etPhone.getText().toString().length() == 11 && etMsg.getText().toString().length() == 4) {
            tvLogin.setTextColor(0xffffffff);
            srlLogin.setShadowColor(0x55ff3e61);
            tvLogin.setBackground(getActivity().getDrawable(R.drawable.bg_big_btn_red));
        } else {
            tvLogin.setTextColor(0x55ffffff);
            srlLogin.setShadowColor(0x55ff3e61);
            tvLogin.setBackground(getActivity().getDrawable(R.drawable.bg_big_btn_red));
        }
    }

    @Override
    protected void initView() {
        isFirstVisit = false;
        String phone = PreferenceHelper.get("phone", "").toString();
        // An empty or absent stored number leaves the field untouched.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        updateLoginButton();
        // The total is 60000 ms, which is 60 seconds. The timer is handed to the send callback
        // rather than started here, so whether it runs depends on the request's reply.
        CountdownButton countDownTimer = new CountdownButton(tvMsg).setTotalMillis(60000L).setColors(R.color.red, android.R.color.darker_gray);
        tvMsg.setOnClickListener(view -> {
            // Only an 11-character number sends a request; other lengths ignore the tap.
            if (etPhone.getText().toString().length() == 11) {
                ClubRepository.getInstance().sendSmsCode(etPhone.getText().toString(), 0, new SendCodeCallback2(this, null, countDownTimer));
            }
        });
        srlLogin.setOnClickListener(view -> {
            // This is the same 11-and-4 check as updateLoginButton, so tapping the dimmed button
            // does nothing.
            if (etPhone.getText().toString().length() == 11 && etMsg.getText().toString().length() == 4) {
                RetrofitManager.getApiService().smsLogin(etPhone.getText().toString(),etMsg.getText().toString()).enqueue(new MessageLoginTokenCallback(this));
            }
        });

    }

    /**
     * Runs after each phone edit. It publishes the number to LoginActivity, bolds non-empty text,
     * and colours the send-code label red at 11 characters and 0xFFBBBCCD otherwise. It then
     * refreshes the button.
     */
    @OnTextChanged(value = R.id.et_phone,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedRegister() {
        TextPaint tp = etPhone.getPaint();
        ((LoginActivity)getActivity()).setPhoneNum(etPhone.getText().toString());
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                tp.setFakeBoldText(true);
            }else {
            tp.setFakeBoldText(false);
            }
        if (etPhone.getText().toString().length() == 11) {
            tvMsg.setTextColor(ContextCompat.getColor(getContext(),R.color.red));
        }else {
            tvMsg.setTextColor(0xFFBBBCCD);
        }
        updateLoginButton();
    }

    @OnTextChanged(value = R.id.et_msg,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedRegisterMsg() {
        TextPaint tp = etMsg.getPaint();
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            tp.setFakeBoldText(true);
        }else {
            tp.setFakeBoldText(false);
        }
        updateLoginButton();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Views exist only after initView has run
        if (getUserVisibleHint() && !isFirstVisit) {
            etPhone.setText(((LoginActivity)getActivity()).getPhoneNum());
        }
    }
}

/*
 * Password login page. It takes an 11-character phone number and a password of at least 6
 * characters, lets the user toggle password visibility, sends both to ClubRepository.appLogin, and
 * opens ForgetPasswordActivity for recovery. The phone field writes LoginActivity's shared
 * phoneNum on every edit and reloads it when the page becomes visible, so the number follows the
 * user between tabs. The password field gets NoSpaceInputFilter, and text watchers bold non-empty
 * fields and refresh the login button.
 */
package com.tordalio.fansclub.module.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.NoSpaceInputFilter;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;

public class PasswordLoginFragment extends BaseFragment {
    @BindView(R.id.et_login)
    EditText etLogin;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.tv_login_password_show)
    TextView tvLoginPasswordShow;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.srl_login)
    ShadowRelativeLayout srlLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    boolean isFirstVisit = true;
    /**
     * Starts true, but the toggle in initView flips it to false while masking the password. Each
     * later toggle flips it again, and true goes with plain text.
     */
    private boolean passwordHidden = true;

    /**
     * Active styling needs exactly 11 phone characters and at least 6 password characters; for
     * example, 11 and 5 stays at 0x55 text alpha. Only the text colour differs between the
     * branches.
     */
    private void updateLoginButton() {
        if (etLogin.getText().toString().length() == 11 && etLoginPassword.getText().toString().length() >= 6) {
            tvLogin.setTextColor(0xffffffff);
            srlLogin.setShadowColor(0x55ff3e61);
            tvLogin.setBackground(getActivity().getDrawable(R.drawable.bg_big_btn_red));
        } else {
            tvLogin.setTextColor(0x55ffffff);
            srlLogin.setShadowColor(0x55ff3e61);
            tvLogin.setBackground(getActivity().getDrawable(R.drawable.bg_big_btn_red));
        }
    }

    /**
     * Each call flips the field between masked and plain text and sets the label to match the new
     * state.
     */
    private void togglePasswordVisibility() {
        if (!passwordHidden) {
            passwordHidden = true;
            tvLoginPasswordShow.setText("隐藏");
            etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordHidden = false;
            tvLoginPasswordShow.setText("显示");
            etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }



    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_login_password;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initView() {
        // Called first so the password starts masked: passwordHidden is true, so the else branch
        // applies PasswordTransformationMethod.
        togglePasswordVisibility();
        isFirstVisit = false;
        // setFilters replaces any filters set in the layout, so this becomes the password field's
        // only filter.
        etLoginPassword.setFilters(new InputFilter[]{new NoSpaceInputFilter()});
        String phone = PreferenceHelper.get("phone", "").toString();
        if (!TextUtils.isEmpty(phone)) {
            etLogin.setText(phone);
        }
        updateLoginButton();
        tvLoginPasswordShow.setOnClickListener(v -> togglePasswordVisibility());
        srlLogin.setOnClickListener(view -> {
            // This is the same 11-and-at-least-6 rule as updateLoginButton, so tapping the dimmed
            // button sends nothing.
            if (etLogin.getText().toString().length() == 11 && etLoginPassword.getText().toString().length() >= 6) {
                ClubRepository.getInstance().appLogin(etLogin.getText().toString(),"",etLoginPassword.getText().toString(), new PasswordLoginCallback(this,null));
            }
        });
        tvForgetPassword.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The phone is passed only when it has 11 characters; the "tag" extra "forget" is
            // added in every case.
            if (etLogin.getText().toString().length() == 11) {
                intent.putExtra("phone", etLogin.getText().toString());
            }

            intent.putExtra("tag","forget");
            intent.setClass(getContext(), ForgetPasswordActivity.class);
            startActivity(intent);
        });


    }

    /**
     * Watches the password field: it bolds the text when non-empty, then refreshes the button
     * state.
     */
    @OnTextChanged(value = R.id.et_login_password,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedRegister() {
        TextPaint tp = etLoginPassword.getPaint();
        if (!TextUtils.isEmpty(etLoginPassword.getText().toString())) {
            tp.setFakeBoldText(true);
        }else {
            tp.setFakeBoldText(false);
        }
        updateLoginButton();
    }

    /**
     * Watches et_login, the phone field. It publishes the number to LoginActivity, bolds non-empty
     * text and refreshes the button.
     */
    @OnTextChanged(value = R.id.et_login,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedRegisterMsg() {
        TextPaint tp = etLogin.getPaint();
        ((LoginActivity)getActivity()).setPhoneNum(etLogin.getText().toString());
        if (!TextUtils.isEmpty(etLogin.getText().toString())) {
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
            etLogin.setText(((LoginActivity)getActivity()).getPhoneNum());
        }
    }
}

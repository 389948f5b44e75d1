/*
 * Sets a password in one of several flows, chosen from the launching intent, and sends it to
 * ClubRepository. initView reads an optional "register" bundle and a "from" extra into type. Type
 * 1 registers, 2, 5 and 6 change the password, and any other value resets it with phone and code
 * extras. A ButterKnife text watcher restyles the next button once the input has at least six
 * characters. The visibility toggle switches the field between masked and plain text.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.RegisterBean;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.base.BaseActivity;

/**
 * 修改密码的页面
 */
public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_password_show)
    TextView tvPasswordShow;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.srl_next)
    ShadowRelativeLayout srlNext;

    /**
     * Starts true, but initView toggles it at once, so the screen opens with the password masked
     * and the label "显示".
     */
    private boolean passwordIsVisable = true;//设置密码是否可以显示的参数,默认是密码可见

    /**
     * Stays 0 when no bundle or known "from" value is given, which selects the reset-password
     * branch.
     */
    int type;
    /**
     * Set only in the registration flow (type 1), and read only when type is still 1.
     */
    private RegisterBean bean;

    /**
     * 检查输入是否合法，合法则修改按键效果，不合法则恢复按键效果。
     */
    private void checkInput() {

        // Six characters is the threshold; for example five typed characters keep the gray style
        // and the sixth turns the button red.
        if (etPassword.getText().toString().length() >= 6) {
            tvNext.setTextColor(0xFFFFFFFF);
            srlNext.setShadowColor(0x55ff3e61);
            tvNext.setBackground(getDrawable(R.drawable.bg_big_btn_red));
        } else {
            tvNext.setTextColor(0xffbbbccd);
            // Clears the shadow when the input is too short.
            srlNext.setShadowColor(0xffffff);
            tvNext.setBackground(getDrawable(R.drawable.shape_gray_25));
        }
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //设置可以按返回键
        if (type != 2) {
            // Type 2 (WeChat entry) gets no back arrow and no navigation listener; every other
            // type does.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.icon_back_black);
            toolbar.setNavigationOnClickListener(new SetPasswordBackListener(this));
        }
    }

    private void setPasswordIsVisable() {
        // Each call flips the flag and sets the label to the action the next tap will perform.
        if (!passwordIsVisable) {
            passwordIsVisable = true;
            tvPasswordShow.setText("隐藏");
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示
        } else {
            passwordIsVisable = false;
            tvPasswordShow.setText("显示");
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_password_set;
    }

    @Override
    protected void initView() {
        // Runs once so the field starts masked.
        setPasswordIsVisable();
        Intent intent = getIntent();
        // A "register" bundle sets type 1, but a recognised "from" value checked next overrides
        // it.
        Bundle bundle = intent.getBundleExtra("register");
        if (bundle != null) {
            //如果是1就是注册流程。
            type = 1;
            bean = (RegisterBean) bundle.getSerializable("register");
        }
        // Precedence example: a register bundle plus from="set" ends with type 5, so the password
        // is changed rather than registered.
        if (intent != null) {
            String from = intent.getStringExtra("from");
            //如果得到wx值说明是从微信登录界面过来的
            if ("wx".equals(from)) {
                type = 2;
            } else if ("set".equals(from)) { //来自设置页面
                type = 5;
            }else if ("notBind".equals(from)){
             //未绑微信跳转设置密码
                type = 6;
            }
        }
        // Must come after type is final, since the back arrow depends on it.
        initToolBar();
        String phone = intent.getStringExtra("phone");
        String code = intent.getStringExtra("code");

        tvPasswordShow.setOnClickListener(v -> setPasswordIsVisable());

        // The button itself is not disabled when the input is short; only its look changes.
        srlNext.setOnClickListener(v -> {
            // Registration uses the phone and code carried in the bean, with the typed password
            // written into it first.
            if (type == 1) {
                bean.setPassWord(etPassword.getText().toString());
                ClubRepository.getInstance().register(bean.getPhone(), bean.getCode(), bean.getPassWord(), new RegisterTokenCallback(this, null));
            } else if (type == 5 || type == 2|| type == 6) {
                // These flows send only the new password.
                ClubRepository.getInstance().changePassword(etPassword.getText().toString(), new PasswordSetSuccessCallback(this, null));
            } else {
                // The fallback reset uses the phone and code extras read above.
                ClubRepository.getInstance().resetPassword(phone, code, etPassword.getText().toString(), new SetPasswordTokenCallback(this, null));
            }
        });
    }

    /**
     * Runs after every edit of the password field.
     */
    @OnTextChanged(value = R.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedSetPassword() {
        TextPaint tp = etPassword.getPaint();
        // Bold only while the field has text, so the empty hint is not bold.
        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
            tp.setFakeBoldText(true);  //加粗
        } else {
            tp.setFakeBoldText(false); // 不加粗
        }

        checkInput();
    }
}

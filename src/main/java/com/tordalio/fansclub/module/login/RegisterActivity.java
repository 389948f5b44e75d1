/*
 * Runs phone-number sign-up. The user enters an 11-character phone number, requests a code, enters
 * a 4-character code and submits it, or starts WeChat authorization instead. Text watchers on both
 * fields update the code link and register button, in part through checkInput. The click handlers
 * repeat the same length checks before calling ClubRepository. Results go to SendCodeCallback3 and
 * RegisterResultCallback, each given this activity.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.CountdownButton;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.srl_register)
    ShadowRelativeLayout srlRegister;
    @BindView(R.id.ll_eula)
    LinearLayout llEula;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.srl_register_wx)
    ShadowRelativeLayout srlRegisterWx;
    @BindView(R.id.lav_point)
    ImageView lavPoint;
    @BindView(R.id.Rl_register_wx)
    RelativeLayout RlRegisterWx;

    /**
     * Only the text color differs between the branches. An 11-character phone with a 4-character
     * code gives white text; any other lengths, for example 11 and 3, give the faded color.
     */
    private void checkInput() {
        if (etPhone.getText().toString().length() == 11 && etMsg.getText().toString().length() == 4) {
            tvRegister.setTextColor(Color.WHITE);
            srlRegister.setShadowColor(0x55FF3E61);
            tvRegister.setBackground(getDrawable(R.drawable.bg_big_btn_red));
        } else {
            tvRegister.setTextColor(0x55FFFFFF);
            srlRegister.setShadowColor(0x55FF3E61);
            tvRegister.setBackground(getDrawable(R.drawable.bg_big_btn_red));
        }
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //打开home键，使得系统顶部控件回退键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new RegisterBackListener(this));
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

        initToolBar();

        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.applyStatusBarStyle(this);
        // Starts in the same faded state that checkInput uses when the lengths don't match.
        tvRegister.setTextColor(0x55FFFFFF);
        srlRegister.setShadowColor(0x55FF3E61);
        tvRegister.setBackground(getDrawable(R.drawable.bg_big_btn_red));

        // 60 * 1000L is 60000 ms; the L makes the product a long. The colors are passed as
        // resource ids.
        CountdownButton countdownButton = new CountdownButton(tvMsg)
                .setTotalMillis(60 * 1000L)
                .setColors(R.color.red, android.R.color.darker_gray);
        tvMsg.setOnClickListener(v -> {
            // No request is sent unless the phone has exactly 11 characters; other lengths are
            // ignored silently. The countdown button is handed to the callback together with this
            // activity.
            if (etPhone.getText().toString().length() == 11) {
                ClubRepository.getInstance().sendSmsCode(etPhone.getText().toString(), 1, new SendCodeCallback3(this, null, countdownButton));
            }
        });

        srlRegister.setOnClickListener(v -> {
            // Applies the same length rule as checkInput again at click time, because the button's
            // styling does not block clicks.
            if (etPhone.getText().toString().length() == 11 && etMsg.getText().toString().length() == 4) {
                ClubRepository.getInstance().checkSmsVerify(etPhone.getText().toString(), etMsg.getText().toString(), new RegisterResultCallback(this, null));
            }
        });

        llEula.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The agreement page URL is apiBaseUrl + "/agreement", passed to CommonWebviewActivity
            // under the "url" extra.
            intent.putExtra("url", AppConfig.apiBaseUrl + "/agreement");
            intent.setClass(this, CommonWebviewActivity.class);
            startActivity(intent);
        });
        srlRegisterWx.setOnClickListener(v -> wxLogin());
    }

    @OnTextChanged(value = R.id.et_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedRegister() {
        TextPaint tp = etPhone.getPaint();
        // Text is bold only while the field has content; clearing the field returns it to normal
        // weight.
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            tp.setFakeBoldText(true);
        } else {
            tp.setFakeBoldText(false);
        }

        // The code link turns red only at exactly 11 characters; 10 or 12 characters keep it gray.
        if (etPhone.getText().toString().length() == 11) {
            tvMsg.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            tvMsg.setTextColor(0xFFBBBCCD);
        }
        checkInput();
    }


    @OnTextChanged(value = R.id.et_msg, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedRegisterMsg() {
        TextPaint tp = etMsg.getPaint();
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            tp.setFakeBoldText(true);
        } else {
            tp.setFakeBoldText(false);
        }
        checkInput();
    }

    public void wxLogin() {
        // Shows a toast and stops when the WeChat client is not installed, so no request is sent.
        if (!FcApp.wxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }

        // Builds a WeChat SendAuth request with the snsapi_userinfo scope and a fixed state
        // string, then sends it through the app-wide wxApi.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        FcApp.wxApi.sendReq(req);
    }
}

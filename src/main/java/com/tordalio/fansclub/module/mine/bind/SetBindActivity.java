/*
 * Account-binding settings screen that shows whether a phone number and WeChat are bound and lets
 * the user act on each. onStart fills the phone row from the locally stored MineBean, then asks
 * ClubRepository for the bind status. The resulting BindInfoCallback overwrites the WeChat row and
 * may overwrite the phone row. The click listeners set in initView read back the displayed texts,
 * so the literal 未绑定 serves both as the label and as the unbound state. An unbound WeChat row
 * starts a WeChat authorization request through the app-wide API object.
 */
package com.tordalio.fansclub.module.mine.bind;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.module.login.BindPhoneActivity;
import com.tordalio.fansclub.module.login.ForgetPasswordActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class SetBindActivity extends BaseActivity {
    /**
     * Phone number from the stored MineBean, set in onStart. BindInfoCallback and the
     * password-change row both read it. If no bean is stored, it keeps its previous value, which
     * is null before the first onStart.
     */
    String phone;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.line_change_password)
    View lineChangePassword;
    @BindView(R.id.ll_bind_wx)
    LinearLayout llBindWx;
    @BindView(R.id.line_bind_wx)
    View lineBindWx;
    @BindView(R.id.iv_bind_wx)
    TextView ivBindWx;

    private void initInstances(){
        collapsingToolbarLayout.setTitle("账号绑定设置");
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this,R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this,R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
    }

    private void initToolBar(){
        // The toolbar must become the support action bar first, because the next two lines call
        // getSupportActionBar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);;
        toolbar.setNavigationOnClickListener(new BindBackListener(SetBindActivity.this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_bind;
    }

    @Override
    protected void initView() {
        initToolBar();
        initInstances();
        // The phone row acts only when it reads 未绑定, as set by onStart's empty-phone branch. It
        // then opens BindPhoneActivity with from=set and closes this screen.
        llBindPhone.setOnClickListener(v->{
            //手机号未绑定
            if(tvBindPhone.getText().toString().equals("未绑定")) {
                Intent intent = new Intent();
                intent.setClass(this, BindPhoneActivity.class);
                intent.putExtra("from", "set");
                startActivity(intent);
                finish();
            }
        });

        // Always opens the password screen with tag=change and the current phone. onStart hides
        // this row whenever no phone is known.
        llChangePassword.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("phone",phone);
            intent.putExtra("tag","change");
            intent.setClass(this,ForgetPasswordActivity.class);
            startActivity(intent);
        });

        // Only an unbound WeChat row starts login; taps on a bound row do nothing.
        llBindWx.setOnClickListener(v -> {
            if("未绑定".equals(ivBindWx.getText().toString())) {
                wxLogin();
            }
        });
    }



    @Override
    protected void onStart() {
        super.onStart();
        // If no MineBean is stored, phone is left unchanged rather than cleared.
        MineBean mineBean = (MineBean)PreferenceHelper.getObject("mineBean");
        if(mineBean!=null){

            phone = mineBean.getPhone();

        }
        // Null and empty both count as no phone. In that case the row shows red 未绑定, and the
        // password row and its divider are hidden.
        if (!TextUtils.isEmpty(phone)) {
            tvBindPhone.setText(phone);
            llChangePassword.setVisibility(View.VISIBLE);
            lineChangePassword.setVisibility(View.VISIBLE);
        } else {
            llChangePassword.setVisibility(View.GONE);
            lineChangePassword.setVisibility(View.GONE);
            tvBindPhone.setText("未绑定");
            tvBindPhone.setTextColor(ContextCompat.getColor(this,R.color.red));
        }

        // Runs on every onStart, so the rows are refreshed from the server each time the screen
        // returns. The callback's view argument is null.
        ClubRepository.getInstance().getBindInfo(new BindInfoCallback(this, null));
    }

    /**
     * Shows a toast and stops when the WeChat client is missing. Otherwise it sends a SendAuth
     * request asking for the user-info scope.
     */
    public void wxLogin() {
        if (!FcApp.wxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req=new SendAuth.Req();
        req.scope="snsapi_userinfo";
        // The state value is a fixed string that the WeChat SDK returns with its response.
        req.state="diandi_wx_login";
        FcApp.wxApi.sendReq(req);

    }
}

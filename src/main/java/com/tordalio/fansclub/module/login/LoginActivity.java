/*
 * Login screen that hosts two pages in a ViewPager, a code-login fragment and a password-login
 * fragment, with a MagicIndicator tab bar bound to the same pager. initView sets up the toolbar,
 * status bar and tabs, seeds phoneNum from the stored "phone" preference, then creates the
 * fragments. phoneNum is shared state: each fragment writes it as the user types and reads it back
 * when it becomes visible, so a number typed on one tab appears on the other. A footer link opens
 * the agreement page in a web view.
 */
package com.tordalio.fansclub.module.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.constant.AppConfig;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.draleno.corelib.widget.adapter.FragmentsPagerAdapter;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.mi_login)
    MagicIndicator miLogin;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_eula)
    LinearLayout llEula;


    /**
     * Order matters: index 0 is the code-login page and index 1 is the password page, matching the
     * order of the tab titles added in initMagicIndicator.
     */
    List<BaseFragment> mFragments = new ArrayList<>();
    private String phoneNum;


    private void initMagicIndicator() {
        List<String> tabs = new ArrayList<>();
        tabs.add("验证码登录");
        tabs.add("密码登录");
        // 0x00000000 has alpha 0, so the tab bar background is fully transparent.
        miLogin.setBackgroundColor(0x00000000);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new LoginTitleAdapter(this,tabs));
        miLogin.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(miLogin,vpLogin);
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new LoginBackClickListener(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        initToolBar();
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);
        initMagicIndicator();
        // An absent preference yields the "" default, so phoneNum starts empty rather than null.
        String phone = PreferenceHelper.get("phone", "").toString();
        setPhoneNum(phone);
        mFragments.add(new MessageLoginFragment());
        mFragments.add(new PasswordLoginFragment());
        vpLogin.setAdapter(new FragmentsPagerAdapter<BaseFragment>(getSupportFragmentManager(), mFragments, null));
        // A limit of 10 exceeds the two pages, so both fragments stay alive and keep their typed
        // input while the user switches tabs.
        vpLogin.setOffscreenPageLimit(10);
        llEula.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("url",AppConfig.BASE_URL + "/agreement");
            intent.setClass(this, CommonWebviewActivity.class);
            startActivity(intent);
        });
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}

/*
 * Shows a splash ad chosen at random from the list stored under the "AD" preference. It moves on
 * either 3 seconds later through AdAutoJumpTask or when AdSkipClickListener sees a tap on the skip
 * label. Both paths call go(), and isEnd keeps the delayed task from navigating again after a
 * skip.
 */
package com.tordalio.fansclub.module.ad;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.AdBean;
import com.tordalio.fansclub.module.login.LoginActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;

import java.util.List;
import java.util.Random;

/**
 * 广告页面
 */
public class AdActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_jump)
    TextView tvJump;

    boolean isEnd = false;

    /**
     * Starts the given target, or the login screen when the stored token is empty, and fades
     * between the screens. It then closes this activity, waiting for its exit transition on API 21
     * and above.
     */
    final void go(Intent intent) {
        startActivity(TextUtils.isEmpty(PreferenceHelper.get("token", "").toString()) ? new Intent(this, LoginActivity.class) : intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (Build.VERSION.SDK_INT < 21) {
            finish();
        } else {
            finishAfterTransition();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ad;
    }


    @Override
    protected void initView() {
        StatusBarHelper.setup(this);
        List<AdBean> data = (List<AdBean>) PreferenceHelper.getObject("AD");
        int len = data.size();
        Random rand = new Random();
        // nextInt(len) gives an index from 0 to len - 1, so with three saved ads any one of the
        // three can show.
        Glide.with(this).load(data.get(rand.nextInt(len)).getUrl()).into(ivAd);
        ivStart.postDelayed(new AdAutoJumpTask(this), 3000);
        tvJump.setOnClickListener(new AdSkipClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

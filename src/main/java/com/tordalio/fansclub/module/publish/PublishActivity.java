/*
 * Menu screen that offers publishing choices and routes each one to its activity, finishing itself
 * after each choice. Callers enter through one of the static start methods, which save the caller
 * in a static field and launch this screen. initView copies that caller into preAct and reads
 * clubId and clubName from the intent. onDestroy clears the static field.
 */
package com.tordalio.fansclub.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.im.ui.CreatePartyActivity;
import com.tordalio.fansclub.module.publish.transfer.TransferCopyActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.PreferenceHelper;

public class PublishActivity extends BaseActivity {

    @BindView(R.id.ll_publish_close)
    LinearLayout llPublishClose;
    @BindView(R.id.ll_publish_zhuanzai)
    LinearLayout llPublishZhuanzai;
    @BindView(R.id.ll_publish_dongtai)
    LinearLayout llPublishDongtai;
    @BindView(R.id.ll_create_talks)
    LinearLayout llCreateTalks;
    private int clubId;
    private String clubName;
    private Activity preAct;
    /**
     * Set by start and cleared in onDestroy. It holds the last activity that opened this screen.
     */
    private static Activity mActivity;


    public static void start(Activity activity) {
        mActivity = activity;
        Intent intent = new Intent();
        intent.setClass(mActivity, PublishActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Works like the one-argument start but also passes clubId and clubName as extras. Without
     * them, initView falls back to -1 and null.
     */
    public static void start(Activity activity, int clubId, String clubName) {
        mActivity = activity;
        Intent intent = new Intent();
        intent.putExtra("clubId", clubId);
        intent.putExtra("clubName", clubName);
        intent.setClass(mActivity, PublishActivity.class);
        mActivity.startActivity(intent);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initView() {
        preAct = mActivity;
        clubId = getIntent().getIntExtra("clubId", -1);
        clubName = getIntent().getStringExtra("clubName");

    }

    @OnClick({R.id.ll_publish_close, R.id.ll_publish_zhuanzai, R.id.ll_publish_dongtai, R.id.ll_create_talks})
    void setClick(View view) {
        // Every choice other than close launches its screen before finish(), so this menu leaves
        // the back stack and pressing back skips past it.
        switch (view.getId()) {
            case R.id.ll_publish_close:
                finish();
                break;
            case R.id.ll_publish_dongtai:
                startActivity(new Intent(this, PublishLastActivity.class));
                finish();
                break;
            case R.id.ll_create_talks:
                // Clears the saved "clubMap" preference before the party screen starts, so that
                // screen cannot read a value left over from earlier.
                PreferenceHelper.remove("clubMap");
                startActivity(new Intent(this, CreatePartyActivity.class));
                finish();
                break;
            case R.id.ll_publish_zhuanzai:
                startActivity(new Intent(this, TransferCopyActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static reference lets the calling activity be released once this screen is
        // gone.
        mActivity = null;
    }
}

/*
 * Launch screen: it waits for the opening-ads request and then opens the home screen, passing on
 * extras from a push redirection or a deep link, while keeping a minimum display time. initView
 * starts the request and posts a 5-second fallback. AdListCallback (on a reply) or
 * StartInitRunnable (on timeout) then calls initData. initData removes the fallback, builds the
 * home intent and schedules go for it and for a second target. go replaces the target with the
 * intro screen when no token is stored, starts it and finishes this activity.
 */
package com.tordalio.fansclub.module;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.RedirectionBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.manager.NotificationJumpManager;
import com.tordalio.fansclub.module.ad.AdActivity;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.JsonUtils;
import com.draleno.corelib.util.PrefsUtil;
import com.draleno.corelib.util.PreferenceHelper;

import java.util.Date;

public class StartActivity extends BaseActivity {
    @BindView(R.id.iv_start)
    ImageView ivStart;

    /**
     * 欢迎页显示时间，单位毫秒
     */
    final long WELCOME_TIME=1500;

    Handler handler;
    Runnable runnable;
    private Date mStartDate;
    /**
     * AdListCallback sets this before it calls initData. It stays false when the fallback runs
     * first.
     */
    boolean isAd = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        // getWaitTime measures the elapsed display time from this moment.
        mStartDate=new Date();
        Intent i=new Intent(this,StartActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setPackage(getPackageName());

        handler=new Handler();

        // getData() is null when the activity was not opened by a link. The exception that causes
        // is swallowed, so the launch goes on.
        try {
            PrefsUtil.put("browse_start_key_group_ready_id",(Object) getIntent().getData().getQueryParameter("groupReadId"));
        } catch (Exception e) {
        }

        try {
            // The room id and user id are stored only for links whose page parameter is room.
            if("room".equals(getIntent().getData().getQueryParameter("page"))){
                PrefsUtil.put("card_preview_params_room_id",(Object) getIntent().getData().getQueryParameter("roomId"));
                PrefsUtil.put("card_preview_params_user_id",(Object) getIntent().getData().getQueryParameter("userId"));
            }
        } catch (Exception e) {
        }

        // 5秒内广告接口无结果时直接跳转
        runnable=new StartInitRunnable(this);
        handler.postDelayed(runnable,5000);

        // The callback calls initData on both success and error, so the screen moves on either
        // way.
        RetrofitManager.getApiService().getOpeningAds().enqueue(new AdListCallback(this));
    }

    /**
     * 计算跳转主页所需的等待时间
     *
     * @return 不大于0时立即跳转，否则延迟跳转
     */
    private int getWaitTime() {
        // For example, with WELCOME_TIME at 1500 and 400 ms elapsed this returns 1100, so the jump
        // is delayed; after 2000 ms it returns -500 and the jump happens at once.
        return (int) (WELCOME_TIME - (new Date().getTime() - mStartDate.getTime()));
    }

    /**
     * 显示首页的逻辑
     */
    final void initData() {
        // 取消超时后的兜底调用
        handler.removeCallbacks(runnable);

        Intent intent = new Intent();
        if(getIntent()!=null){

            String redirection = getIntent().getStringExtra("redirection");
            String page = null;
            String momentDetail = null;
            String usrDetail = null;
            String clubDetail = null;
            String url = null;

            if(!TextUtils.isEmpty(redirection)){

                // The redirection JSON selects at most one target. It can be an id for clubDetail,
                // userHome or momentDetail, a page name for clubList, the message pages or the
                // chats, or a URL for otherWebsite. Any other page value adds nothing.
                RedirectionBean bean = JsonUtils.fromJson(redirection, RedirectionBean.class);
                if(bean!=null){
                    if(bean.getPage().equals("clubDetail")){

                        clubDetail = bean.getParams().getClubId()+"";

                    }else if(bean.getPage().equals("userHome")){

                        usrDetail = bean.getParams().getUserId()+"";

                    }else if(bean.getPage().equals("clubList")){

                        page = "clubList";

                    }else if(bean.getPage().equals("attentionList")){

                        page = "message";

                    }else if(bean.getPage().equals("momentDetail")){

                        momentDetail = bean.getParams().getMomentId()+"";

                    }else if(bean.getPage().equals("otherWebsite")){

                        url = bean.getParams().getUrl();

                    }else if(bean.getPage().equals("notification")){

                        page = "message";

                    }else if(bean.getPage().equals("singleChat")){

                        page = "singleChat";
                        intent.putExtra("outId",bean.getParams().getOutId());
                        intent.putExtra("userName",bean.getParams().getUserName());

                    }else if(bean.getPage().equals("groupChat")){

                        page = "groupChat";
                        intent.putExtra("teamId",bean.getParams().getTeamId());
                    }
                }
            }

            // When the intent has link data, these three query parameters replace the ids from the
            // redirection. An absent parameter replaces its id with null.
            if(getIntent().getData()!=null){
                momentDetail = getIntent().getData().getQueryParameter("momentdetail");
                usrDetail = getIntent().getData().getQueryParameter("userdetail");
                clubDetail = getIntent().getData().getQueryParameter("clubdetail");
            }

            if(!TextUtils.isEmpty(momentDetail)){
                // A non-numeric id is skipped.
                try {
                    intent.putExtra("momentdetail",Integer.parseInt(momentDetail));
                } catch (NumberFormatException e) {
                }
            }

            if(!TextUtils.isEmpty(usrDetail)){
                try {
                    // For example, "12" is stored as the int 12, while "12a" leaves userdetail
                    // unset.
                    intent.putExtra("userdetail",Integer.parseInt(usrDetail));
                } catch (NumberFormatException e) {
                }
            }

            if(!TextUtils.isEmpty(clubDetail)){
                try {
                    intent.putExtra("clubdetail",Integer.parseInt(clubDetail));
                } catch (NumberFormatException e) {
                }
            }

            if(!TextUtils.isEmpty(page)){
                intent.putExtra("page",page);
            }

            if(!TextUtils.isEmpty(url)){
                intent.putExtra("url",url);
            }
        }

        // When getIntent is null, the home intent is still built with just its class.
        intent.setClass(this, IndexActivity.class);
        int waitTime = getWaitTime();
        if (waitTime <= 0) {
            go(intent);
        } else {
            // This is posted on the image view, so go runs on the UI thread once the remaining
            // welcome time has passed.
            ivStart.postDelayed(new StartGoRunnable(this,intent), waitTime);
        }

        // The home (with the link's extras) is started first and the ad, or the home again, which
        // takes it as a new intent, on top of it.
        if (isAd) {
            if (waitTime <= 0) {
                go(new Intent(this, AdActivity.class));
            } else {
                // This is posted with the same delay as the home intent and after it, so the two
                // launches keep their order.
                ivStart.postDelayed(new StartAdRunnable(this), waitTime);
            }
        } else {
            if (waitTime <= 0) {
                go(new Intent(this, IndexActivity.class));
            } else {
                ivStart.postDelayed(new StartIndexRunnable(this), waitTime);
            }
        }
    }

    final void go(Intent intent) {
        // With no stored token every target is replaced by the intro screen, which opens once.
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            if (isFinishing()) return;
            intent = new Intent(this, SlidingActivity.class);
        }
        // Each go call hands a jumpAction extra to NotificationJumpManager before the target
        // starts.
        String jumpAction = getIntent().getStringExtra("jumpAction");
        if (!TextUtils.isEmpty(jumpAction)) {
            NotificationJumpManager.getInstance().setJumpTarget(jumpAction);
        }
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        // This finishes the start screen once the target has been launched.
        finishAfterTransition();
    }

}

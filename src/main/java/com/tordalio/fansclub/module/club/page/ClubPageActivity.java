/*
 * Shows a club's home page. initView sets up the toolbar and fonts, reads the club id from the
 * launching intent and enqueues the club detail request, while showClubPage fills the header,
 * counts and join button from a ClubListBean. The join button sends a join or leave request for
 * that club, first fetching the announcement when hasClubNotice is 1. Helper listeners and
 * callbacks receive this activity and reach its package-private fields and methods. Video playback
 * for the page is forwarded to GVideoManager under playTag.
 */
package com.tordalio.fansclub.module.club.page;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.tordalio.fansclub.module.tags.GroupCreatedDialog;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.jallerex.gvideoplayer.GVideoManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.meg7.widget.SvgImageView;

import java.util.List;

public class ClubPageActivity extends BaseActivity {

    /**
     * Unread notice and chat counts, reloaded from preferences in onStart only when a token is
     * stored.
     */
    int messageNum, noticeNum;
    @BindView(R.id.riv_club_page_head)
    SvgImageView rivClubPageHead;
    @BindView(R.id.tv_club_page_name)
    TextView tvClubPageName;
    @BindView(R.id.tv_club_page_explain)
    TextView tvClubPageExplain;
    @BindView(R.id.ll_club_page_head)
    LinearLayout llClubPageHead;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_club_page_num)
    TextView tvClubPageNum;
    @BindView(R.id.ll_club_page_num)
    LinearLayout llClubPageNum;
    List<String> playTAGs;
    /**
     * Kept so showPopWindow can tell whether a popup is already on screen.
     */
    PopupWindow mPopupWindow;
    /**
     * Taken from the "clubId" intent extra in initView, defaulting to 0 when the extra is absent;
     * getClubNotice and the detail request both use it.
     */
    int clubId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_club_page_bg)
    ImageView ivClubPageBg;
    @BindView(R.id.ib_page_join)
    ImageButton ibPageJoin;
    @BindView(R.id.toolbar_avatar)
    SvgImageView toolbarAvatar;
    @BindView(R.id.fab_publish)
    FloatingActionButton fabPublish;
    @BindView(R.id.tv_no_read_num)
    TextView tvNoReadNum;
    @BindView(R.id.tv_no_read_num1)
    TextView tvNoReadNum1;
    @BindView(R.id.tv_club_include)
    TextView tvClubInclude;
    @BindView(R.id.ll_club_include)
    LinearLayout llClubInclude;
    @BindView(R.id.iv_club_notice)
    ImageView ivClubNotice;
    @BindView(R.id.fl_club_page)
    FrameLayout flClubPage;
    /**
     * Tag under which GVideoManager tracks playback for this page; it stays null until
     * setAutoPlayTag is called and is passed as is to the pause, resume and back handlers.
     */
    private String playTag;
    int topicType = 0;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.line_find)
    View lineFind;
    @BindView(R.id.iv_club_notice1)
    ImageView ivClubNotice1;
    @BindView(R.id.iv_club_condition)
    ImageView ivClubCondition;
    ClubListBean listBean;
    /**
     * Only the value 1 makes a join tap fetch the announcement first; it starts at 0.
     */
    int hasClubNotice = 0;

    @BindView(R.id.rl_notification)
    RelativeLayout rvNotification;
    @BindView(R.id.tv_toolbar_club_name)
    TextView tvToolbarClubName;

    /**
     * Enqueues the announcement request for the current clubId, so it returns at once; the reply
     * is handled by AnnouncementCallback, which holds this activity.
     */
    final void getClubNotice() {
        RetrofitManager.getApiService().getClubAnnouncement(clubId)
                .enqueue(new AnnouncementCallback(ClubPageActivity.this));
    }

    private void initInstances() {
        appbar.addOnOffsetChangedListener(new AppBarOffsetListener(ClubPageActivity.this));
    }

    private void initToolBar() {
        // The toolbar must become the support action bar first so that the getSupportActionBar
        // calls below refer to it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // Both counters use the DIN condensed bold font, created from the app assets on each call.
        tvClubPageNum.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf"));
        tvClubInclude.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf"));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(ClubPageActivity.this));
    }

    /**
     * Fills the page from a club detail and remembers it in listBean. When the club's crawler
     * count is 0, the include section is hidden and neither the condition icon nor the toolbar
     * title gets a popup listener. Otherwise the icon drops the popup under itself and the title
     * drops it under the toolbar.
     */
    final void showClubPage(ClubListBean body) {
        if (body.getCrawlerNum() == 0) {
            llClubInclude.setVisibility(View.GONE);
        } else {
            ivClubCondition.setOnClickListener((view) -> showPopWindow(ivClubCondition));
            tvToolbarClubName.setOnClickListener((view) -> showPopWindow(toolbar));
        }
        listBean = body;
        // With no stored token, the join icon comes from a substring check of this club's id
        // against the locally saved clubIds string; with a token, it comes from the server's
        // isIsJoined flag.
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            if (!PreferenceHelper.get("clubIds", "").toString().contains(body.getClubId() + "")) {
                ibPageJoin.setImageDrawable(ContextCompat.getDrawable(ClubPageActivity.this, R.drawable.icon_page_club_join));
            } else {
                ibPageJoin.setImageDrawable(ContextCompat.getDrawable(ClubPageActivity.this, R.drawable.icon_page_club_join_not));
            }
        } else {
            if (body.isIsJoined()) {
                ibPageJoin.setImageDrawable(ContextCompat.getDrawable(ClubPageActivity.this, R.drawable.icon_page_club_join_not));
            } else {
                ibPageJoin.setImageDrawable(ContextCompat.getDrawable(ClubPageActivity.this, R.drawable.icon_page_club_join));
            }
        }
        // Counts are turned into strings by concatenation so setText receives text rather than an
        // int taken as a string resource id.
        tvClubPageNum.setText(body.getClubMemberCount() + "");
        tvClubInclude.setText(body.getCrawlerNum() + "");
        // The small logo is loaded into both the header avatar and the toolbar avatar.
        ImageLoader2.getInstance().loadImage(ClubPageActivity.this, body.getClubLogoSmall(), rivClubPageHead);
        ImageLoader2.getInstance().loadImage(ClubPageActivity.this, body.getClubLogoSmall(), toolbarAvatar);
        tvClubPageName.setText(body.getClubName());
        tvToolbarClubName.setText(body.getClubName());
        tvClubPageExplain.setText(body.getClubIntro());
        // The tap chooses join or leave from the body captured here; the second joinOrLeaveClub
        // argument is 0 to leave and 1 to join, and both callbacks receive this activity and the
        // same body.
        ibPageJoin.setOnClickListener(v -> {
            //判断是否加入圈子
            if (body.isIsJoined()) {
                ClubRepository.getInstance().joinOrLeaveClub(body.getClubId(), 0, new LeaveClubCallback(ClubPageActivity.this, null, body));
            } else {
                // The announcement request is only enqueued, so it runs alongside the join request
                // instead of finishing before it.
                if (hasClubNotice == 1)
                    getClubNotice();
                ClubRepository.getInstance().joinOrLeaveClub(body.getClubId(), 1, new JoinClubCallback(ClubPageActivity.this, null, body));

            }
        });
        // A global layout listener fires on each layout pass of the header until it is removed,
        // and it receives the same body.
        llClubPageHead.getViewTreeObserver().addOnGlobalLayoutListener(new PageHeadLayoutListener(ClubPageActivity.this, body));

    }

    /**
     * Returns early while a popup is showing, so repeated taps do not stack popups. Otherwise it
     * builds a new full-width, wrap-height popup every time and drops it under the anchor with no
     * offset.
     */
    private void showPopWindow(View v) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        // 一个自定义的布局，作为显示的内容
        mPopupWindow = new CustomPopup.Builder(ClubPageActivity.this)
                .setContentLayout(R.layout.window_community)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setShowListener(new PopupViewListener(ClubPageActivity.this))
                .build();
        mPopupWindow.showAsDropDown(v, 0, 0);
        VdsAgent.showAsDropDown(mPopupWindow, v, 0,
                0);
    }

    /**
     * Launches this page for a club; the id travels as the int extra "clubId", the same key
     * initView reads back, so the two must match.
     */
    public static void start(Context context, int clubId) {
        Intent starter = new Intent();
        starter.putExtra("clubId", clubId);
        starter.setClass(context, ClubPageActivity.class);
        context.startActivity(starter);

    }

    @Override
    protected void initView() {
        // The toolbar is set up before the app bar listener and the title drawable, and clubId is
        // read before the detail request that needs it.
        initToolBar();
        initInstances();
        tvToolbarClubName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ClubPageActivity.this, R.drawable.icon_sqq), null);
        clubId = getIntent().getIntExtra("clubId", 0);
        tvNoReadNum.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf"));
        tvNoReadNum1.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf"));
        // Enqueued, so the page first shows with empty header fields until the detail arrives.
        RetrofitManager.getApiService().getClubDetail(clubId)
                .enqueue(new ClubInfoCallback(ClubPageActivity.this));
        llClubPageNum.setOnClickListener(new MemberClickListener(ClubPageActivity.this));
        rvNotification.setOnClickListener(new MessageClickListener(ClubPageActivity.this));
        fabPublish.setOnClickListener(new PublishClickListener(ClubPageActivity.this));
        // setOnClickListener keeps a single listener per view, so this MessageButtonClickListener
        // is the one that handles taps on the notification row.
        rvNotification.setOnClickListener(new MessageButtonClickListener(ClubPageActivity.this));
        ivClubNotice.setOnClickListener(new NoticeClickListener(ClubPageActivity.this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_club_page;
    }

    /**
     * Makes the status bar transparent and then fits rlToolbar to it through StatusBarHelper;
     * setStatusBarColor delegates here.
     */
    public void mySetStatusBarColor() {
        StatusBarHelper.setTransparent(ClubPageActivity.this);
        StatusBarHelper.fitToolbar(ClubPageActivity.this, rlToolbar);
    }

    @Override
    protected void setStatusBarColor() {
        mySetStatusBarColor();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exact pair of request code 4095 and result code 3822 shows the group-created
        // dialog; every other result is handled by super alone.
        if (requestCode == 4095 && resultCode == 3822) {
            Dialog mDialog = new GroupCreatedDialog(ClubPageActivity.this);
            mDialog.show();
            VdsAgent.showDialog(mDialog);
        }

    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only inside the Runnable, so the page closes only
        // when GVideoManager runs it for this playTag.
        GVideoManager.get().onBackPressed(playTag, new Runnable() {
            @Override
            public void run() {
                ClubPageActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded with playTag so that playback follows the activity's
        // lifecycle.
        GVideoManager.get().onPause(playTag);

    }

    @Override
    protected void onResume() {
        super.onResume();
        GVideoManager.get().onResume(playTag);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Badges are refreshed on every start, but only when a non-empty token is stored; without
        // one they keep whatever visibility the layout gave them.
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            noticeNum = (int) PreferenceHelper.get("noticeNum", 0);
            messageNum = (int) PreferenceHelper.get("liaoNum", 0);
            // Both badges show when the combined count is nonzero; for example, 3 notices and 2
            // chats show "5" on each.
            if ((noticeNum + messageNum) != 0) {
                tvNoReadNum.setVisibility(View.VISIBLE);
                tvNoReadNum1.setVisibility(View.VISIBLE);
            } else {
                tvNoReadNum.setVisibility(View.GONE);
                tvNoReadNum1.setVisibility(View.GONE);
            }
            String snolNum;
            // Sums above 99 become "99+": 80 notices plus 25 chats give "99+", while a sum of
            // exactly 99 still shows "99".
            if ((noticeNum + messageNum) > 99) {
                snolNum = "99+";
            } else {
                snolNum = (noticeNum + messageNum) + "";
            }
            tvNoReadNum.setText(snolNum + "");
            tvNoReadNum1.setText(snolNum + "");

        }
    }

    public void setAutoPlayTag(String tag) {
        playTag = tag;
    }

    /**
     * Marks the chosen option in the popup view: type 0 shows only the hot icon, 1 only the time
     * icon and 2 only the reply icon, while other types change nothing. INVISIBLE rather than GONE
     * keeps each hidden icon's space, so the rows do not shift.
     */
    void showPopWindowChoose(View mPopView, int type) {
        switch (type) {
            case 0://综合每日榜
                mPopView.findViewById(R.id.iv_hot).setVisibility(View.VISIBLE);
                mPopView.findViewById(R.id.iv_time).setVisibility(View.INVISIBLE);
                mPopView.findViewById(R.id.iv_reply).setVisibility(View.INVISIBLE);
                break;
            case 1://时间
                mPopView.findViewById(R.id.iv_hot).setVisibility(View.INVISIBLE);
                mPopView.findViewById(R.id.iv_time).setVisibility(View.VISIBLE);
                mPopView.findViewById(R.id.iv_reply).setVisibility(View.INVISIBLE);
                break;
            case 2://评论
                mPopView.findViewById(R.id.iv_hot).setVisibility(View.INVISIBLE);
                mPopView.findViewById(R.id.iv_time).setVisibility(View.INVISIBLE);
                mPopView.findViewById(R.id.iv_reply).setVisibility(View.VISIBLE);
                break;
        }
    }

}

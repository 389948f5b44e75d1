/*
 * Shows one chat team's settings and lets its owner edit them, while a member mostly views them.
 * The TeamBean and the owner/member type that start puts in the launch Intent decide which rows
 * show and which taps act. initView reads those extras, fills the views and wires every click
 * handler. The gallery, club-picker and text-editor screens hand their results back through
 * onActivityResult or callback objects, which save changes through ClubRepository. Leaving or
 * dissolving the team posts a TitleEvent on EventBus, and onExitGroupMsg receives it and closes
 * the screen; the registration made in initView is undone in onDestroy.
 */
package com.tordalio.fansclub.module.im.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.TeamBean;
import com.tordalio.fansclub.event.TitleEvent;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.tordalio.fansclub.module.im.ui.dialog.GroupAnnouncementDialog;
import com.tordalio.fansclub.module.publish.GalleryLauncher;
import com.tordalio.fansclub.module.publish.PublishClubActivity;
import com.tordalio.fansclub.wxapi.WXShare;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamTalksEditActivity extends BaseActivity {
    @BindView(R.id.tv_team_talk_edit_right)
    TextView tvTeamTalkEditRight;//举报
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //头部
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_team_talk_edit_head)
    ImageView ivTeamTalkEditHead;
    @BindView(R.id.tv_talk_set_head)
    TextView tvTalkSetHead;
    @BindView(R.id.rl_team_talk_edit_head)
    RelativeLayout rlTeamTalkEditHead;//上传头像
    @BindView(R.id.tv_team_talk_edit_name)
    TextView tvTeamTalkEditName;
    @BindView(R.id.iv_team_talk_edit_name)
    ImageView ivTeamTalkEditName;
    //群设置
    @BindView(R.id.tv_team_talk_edit_key)
    TextView tvTeamTalkEditKey;
    @BindView(R.id.ll_team_talk_edit_key)
    LinearLayout llTeamTalkEditKey;
    @BindView(R.id.tv_team_talk_edit_notice)
    TextView tvTeamTalkEditNotice;
    @BindView(R.id.ll_team_talk_edit_notice)
    LinearLayout llTeamTalkEditNotice;
    @BindView(R.id.tv_team_talk_edit_club)
    TextView tvTeamTalkEditClub;
    @BindView(R.id.ll_team_talk_edit_club)
    LinearLayout llTeamTalkEditClub;
    @BindView(R.id.ll_team_talk_edit_member)
    LinearLayout llTeamTalkEditMember;

    @BindView(R.id.iv_team_talk_edit_bg)
    ImageView ivTeamTalkEditBg;
    @BindView(R.id.tv_team_talk_edit_bg)
    TextView tvTeamTalkEditBg;
    @BindView(R.id.rl_team_talk_edit_bg)
    RelativeLayout rlTeamTalkEditBg;//群背景
    @BindView(R.id.sb_team_talk_edit_push)
    SwitchButton sbTeamTalkEditPush;//是否免打扰
    @BindView(R.id.tv_team_talk_edit_invite)
    TextView tvTeamTalkEditInvite;
    @BindView(R.id.tv_team_talk_edit_share)
    TextView tvTeamTalkEditShare;//分享小程序
    @BindView(R.id.tv_team_talk_edit_out)
    TextView tvTeamTalkEditOut;

    @BindView(R.id.line_team_talk_edit_club)
    View lineTeamTalkEditClub;  //所属俱乐部的线
    @BindView(R.id.rl_bg_preview)
    View rlBgPreview; //群背景预览

    //页面返回请求码
    private static final int TEAM_HEAD_REQUEST_CODE = 10001;
    /**
     * The three request codes let onActivityResult tell the avatar pick (10001), the background
     * pick (10002) and the club picker (10003) apart.
     */
    private static final int TEAM_BG_REQUEST_CODE = 10002;
    private static final int CLUB_REQUEST_CODE = 10003;


    /**
     * Owner or member, read from the "type" extra; start picks owner when the TeamBean reports the
     * viewer as creator, and the handlers check it before allowing edits.
     */
    private UserEditType type;
    /**
     * Team passed in the "teamInfo" extra; when that extra is absent it stays null and initView
     * fills no team fields.
     */
    TeamBean mTeamInfo;
    String headImgUrl;
    String bgImgUrl;
    /**
     * Team id passed to every repository and screen call; taken from mTeamInfo when present,
     * otherwise from the "teamId" extra.
     */
    private String teamId;
    /**
     * Club chosen on this screen through the club picker; 0 until one is picked, and then
     * preferred over mTeamInfo's club id when opening the club page.
     */
    private int clubId;
    private boolean isUpperWheat = false;

    /**
     * Handler tied to this activity through TeamTalksHeadBgListener; the HandlerLeak lint warning
     * is suppressed for this field.
     */
    @SuppressLint("HandlerLeak")
    BaseHandler handler = new TeamTalksHeadBgListener(this, null);


    /**
     * Serializable so the value can travel as an Intent extra and be read back with
     * getSerializableExtra.
     */
    public enum UserEditType implements Serializable {
        owner, member
    }

    /**
     * Must run after type is read, since the title depends on it: the owner sees "群设置" and a
     * member "群资料", with black title text on white in both states.
     */
    private void initInstances() {
        if (UserEditType.owner == type) {
            collapsingToolbarLayout.setTitle("群设置");
        } else {
            collapsingToolbarLayout.setTitle("群资料");
        }
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));//设置还没收缩时状态下字体颜色
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));//设置收缩后Toolbar上字体的颜色
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));//设置背景颜色
    }

    /**
     * getSupportActionBar() returns the toolbar only because setSupportActionBar runs first; the
     * back arrow's clicks go to TeamTalksEditBackListener.
     */
    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new TeamTalksEditBackListener(this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_talk_edit;
    }

    /**
     * teamBean must be non-null, since its isCreator() picks the type; the whole bean also travels
     * as "teamInfo", and the flag travels as "isUpperWheat".
     */
    public static void start(TeamBean teamBean,boolean isUpperWheat, Context context) {
        Intent intent = new Intent();
        intent.putExtra("type", teamBean.isCreator()? UserEditType.owner:UserEditType.member);
        intent.putExtra("teamInfo",teamBean);
        intent.putExtra("isUpperWheat",isUpperWheat);
        intent.setClass(context, TeamTalksEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Order matters: the toolbar and EventBus come first, the extras are read before any view is
     * filled, and initInstances and the owner/member branch run only once type is known.
     */
    @Override
    protected void initView() {
        initToolBar();
        // Paired with unregister in onDestroy; without it the TitleEvent posted by
        // TeamExitCallback would never close this screen.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        type = (UserEditType) intent.getSerializableExtra("type");
        // Fallback only: start never puts "teamId", so on that path the id comes from mTeamInfo
        // just below.
        teamId = intent.getStringExtra("teamId");
        isUpperWheat = intent.getBooleanExtra("isUpperWheat", false);
        mTeamInfo = (TeamBean) intent.getSerializableExtra("teamInfo");
        if (mTeamInfo!=null){
            teamId = mTeamInfo.getTeamId();
            tvTeamTalkEditKey.setText(mTeamInfo.getSignal());
            ImageLoader2.getInstance().loadAvatar(mTeamInfo.getIcon(), ivTeamTalkEditHead);
            // The background row hides only for a non-creator when the team has no background; a
            // creator always sees it so one can be set, and the preview shows only when a
            // background exists.
            if (TextUtils.isEmpty(mTeamInfo.getBackground()) && !mTeamInfo.isCreator()) {
                rlTeamTalkEditBg.setVisibility(View.GONE);
            } else {
                rlTeamTalkEditBg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mTeamInfo.getBackground())) {
                    rlBgPreview.setVisibility(View.VISIBLE);
                    ImageLoader2.getInstance().loadBackground(mTeamInfo.getBackground(), ivTeamTalkEditBg);
                }
            }
            tvTeamTalkEditName.setText(mTeamInfo.getTeamName());
            // The club row and its divider hide only for a member when the team has no club name;
            // the owner always sees the row so a club can be picked.
            if (TextUtils.isEmpty(mTeamInfo.getClubName()) && type == UserEditType.member) {
                llTeamTalkEditClub.setVisibility(View.GONE);
                lineTeamTalkEditClub.setVisibility(View.GONE);
            } else {
                llTeamTalkEditClub.setVisibility(View.VISIBLE);
                lineTeamTalkEditClub.setVisibility(View.VISIBLE);
                tvTeamTalkEditClub.setText(mTeamInfo.getClubName());
            }
            tvTeamTalkEditNotice.setText(mTeamInfo.getAnnouncement());
            // noticeOff 1 turns the do-not-disturb switch on; any other value, such as 0, turns it
            // off.
            if (1 == mTeamInfo.getNoticeOff()) {
                sbTeamTalkEditPush.setChecked(true);
            } else {
                sbTeamTalkEditPush.setChecked(false);
            }
        }

        initInstances();
        // The owner gets the dissolve label, the edit hints and the name edit icon; a member gets
        // the leave label and the report button, with the hints kept INVISIBLE so the layout does
        // not shift.
        if (UserEditType.owner == type) {
            tvTeamTalkEditOut.setText("解散群聊");
            tvTalkSetHead.setVisibility(View.VISIBLE);
            tvTeamTalkEditBg.setVisibility(View.VISIBLE);
            ivTeamTalkEditName.setVisibility(View.VISIBLE);
            tvTeamTalkEditRight.setVisibility(View.GONE);
        }else{
            tvTeamTalkEditOut.setText("退出群聊");
            tvTalkSetHead.setVisibility(View.INVISIBLE);
            tvTeamTalkEditBg.setVisibility(View.INVISIBLE);
            ivTeamTalkEditName.setVisibility(View.INVISIBLE);
            tvTeamTalkEditRight.setVisibility(View.VISIBLE);
        }

        // Only the owner's tap acts; the chosen image comes back to onActivityResult under
        // TEAM_HEAD_REQUEST_CODE.
        rlTeamTalkEditHead.setOnClickListener(view -> {//头像
            if (UserEditType.owner == type) {
                GalleryLauncher.openSingleImage(this, TEAM_HEAD_REQUEST_CODE);
            }
        });
        // The name text and its icon both open the editor in mode 1 with the current name; the
        // only difference is the callback class that receives the result.
        tvTeamTalkEditName.setOnClickListener(view -> {//群名称编辑
            if (UserEditType.owner == type) {
                InputTextActivity.start(this, 1, teamId, mTeamInfo.getTeamName(), new TeamNameCallback(this));
            }
        });
        ivTeamTalkEditName.setOnClickListener(view -> {//群名称编辑
            if (UserEditType.owner == type) {
                InputTextActivity.start(this, 1, teamId, mTeamInfo.getTeamName(), new TeamNameCallbackTwo(this));
            }
        });
        // Copies the key text as displayed, which initView set from the team's signal.
        tvTeamTalkEditKey.setOnClickListener(view -> {//复制暗号
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            String label = "text";
            cm.setPrimaryClip(ClipData.newPlainText(label, tvTeamTalkEditKey.getText().toString()));
            showToast("暗号复制成功");
        });
        llTeamTalkEditNotice.setOnClickListener(view -> {//群主可编辑群公告,群成员可点击查看
            if (UserEditType.owner == type) {
                // Mode 2 opens the editor on the announcement, just as mode 1 does for the name.
                InputTextActivity.start(this, 2, teamId, mTeamInfo.getAnnouncement(), new TeamNoticeCallback(this));
            } else {
                if (null != mTeamInfo) {
                    new GroupAnnouncementDialog(this).setContent(mTeamInfo.getAnnouncement()).show();
                }
            }
        });
        llTeamTalkEditClub.setOnClickListener(view -> {//所属俱乐部-跳转/选择、重新选择
            // No club is linked when none was picked here (clubId 0) and the team's club id is
            // empty or 0 or less. The id must parse as an int, or parseInt throws.
            if (clubId <= 0 && (TextUtils.isEmpty(mTeamInfo.getClubId()) || Integer.parseInt(mTeamInfo.getClubId()) <= 0)) {//未选择俱乐部
                // With no club linked, only the owner can act, by opening the club picker; a
                // member's tap does nothing.
                if (UserEditType.owner == type) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("createGroupTalks",true);
                    intent2.setClass(this, PublishClubActivity.class);
                    startActivityForResult(intent2, CLUB_REQUEST_CODE);
                }
            } else {//已选择俱乐部
                if (UserEditType.owner == type) {
                    // Item 0 opens the club page and item 1 reopens the picker; the page uses the
                    // club picked here if any, else the team's parsed id, e.g. clubId 0 and team
                    // club "12" opens club 12.
                    String[] items = {"进入俱乐部", "选择俱乐部"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(R.mipmap.fc).setItems(items, (dialog, which) -> {
                        if (which == 0) {
                            ClubPageActivity.start(TeamTalksEditActivity.this, clubId > 0 ? clubId : Integer.parseInt(mTeamInfo.getClubId()));
                        } else {
                            Intent intent2 = new Intent();
                            intent2.putExtra("createGroupTalks",true);
                            intent2.setClass(this, PublishClubActivity.class);
                            startActivityForResult(intent2, CLUB_REQUEST_CODE);
                        }
                    });
                    AlertDialog dialog1 = builder.create();
                    dialog1.show();
                } else {
                    // A member always opens the team's stored club id, which must parse as an int.
                    ClubPageActivity.start(TeamTalksEditActivity.this, Integer.parseInt(mTeamInfo.getClubId()));
                }
            }
        });
        llTeamTalkEditMember.setOnClickListener(view -> {//群成员管理
            if (UserEditType.owner == type) {
                // The owner goes to the management screen; members get the member list, which also
                // receives the team's activity icon.
                NIMGroupManagerActivity.start(TeamTalksEditActivity.this, teamId);
            } else {
                NIMGroupMemberActivity.start(TeamTalksEditActivity.this,teamId, mTeamInfo.getActivityIcon());
            }
        });
        rlTeamTalkEditBg.setOnClickListener(view -> {//背景
            if (UserEditType.owner == type) {
                // Only the owner can pick a background; the result comes back under
                // TEAM_BG_REQUEST_CODE.
                GalleryLauncher.openSingleImage(this, TEAM_BG_REQUEST_CODE);
            }
        });
        tvTeamTalkEditInvite.setOnClickListener(view -> {//邀请好友
        });
        tvTeamTalkEditShare.setOnClickListener(view -> {//分享小程序
            // The share thumbnail is the bundled image scaled by a half on each axis with
            // filtering, e.g. 400x320 becomes 200x160, and is sent with the team id, "来聊：" plus
            // the team name, and the announcement.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_team_talk_share);
            int bmpHeight = bmp.getHeight();
            int bmpWidth = bmp.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f);
            Bitmap bmp2 = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
            WXShare.getInstance().shareTeamMiniProgram(this.teamId, "www.share-link.example", "来聊：" + mTeamInfo.getTeamName(), mTeamInfo.getAnnouncement(), bmp2);
        });
        tvTeamTalkEditOut.setOnClickListener(view -> {
            // A member leaves the team; the owner's "解散群聊" dissolves it.
            if (UserEditType.owner != type) {
                exitGroup();
            } else {
                dismissGroup();
            }
        });
        tvTeamTalkEditRight.setOnClickListener(view -> {//举报
            showToast("举报成功");
        });
        sbTeamTalkEditPush.setOnCheckedChangeListener((view, isChecked) ->{//是否免打扰
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TEAM_HEAD_REQUEST_CODE) {//头像
                List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                // Only the first selection is used, since the gallery was opened for one image;
                // the local file shows at once, before any upload.
                ImageLoader2.getInstance().loadAvatar(selectImages.get(0).getPath(), ivTeamTalkEditHead);
                // The selection goes with the OSS token request to the callback that handles the
                // token.
                ClubRepository.getInstance().getOssToken(new TeamAvatarUploadCallback(this, null, selectImages));
            } else if (requestCode == TEAM_BG_REQUEST_CODE) {//背景
                // The preview and row become visible so the new background shows even when the
                // team had none.
                rlBgPreview.setVisibility(View.VISIBLE);
                List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                ImageLoader2.getInstance().loadBackground(selectImages.get(0).getPath(), ivTeamTalkEditBg);
                rlTeamTalkEditBg.setVisibility(View.VISIBLE);
                ClubRepository.getInstance().getOssToken(new PicUploadCallback(this, null, selectImages));
            } else if (requestCode == CLUB_REQUEST_CODE) {//选择俱乐部
                // The picker returns the club inside a bundle under "club", and the club under
                // that same key again inside it. The local clubId and the label change and the club
                // is saved; mTeamInfo keeps its old club id, so the club row reads clubId first.
                Bundle bundle = data.getBundleExtra("club");
                ClubListBean club = (ClubListBean)bundle.getSerializable("club");
                clubId  = club.getClubId();
                tvTeamTalkEditClub.setText(club.getClubName());
                // Only the club id carries a value; the other arguments go as empty strings, 0 and
                // nulls, and the reply is handled by TeamSaveCallback.
                ClubRepository.getInstance().updateTeam(teamId, String.valueOf(clubId), "", "", 0, null, null, null, new TeamSaveCallback(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no TitleEvent reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any TitleEvent finishes this screen, whether or not it came from this screen's
     * TeamExitCallback; it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitGroupMsg(TitleEvent titleEvent) {
        finish();
    }

    //退出群聊
    private void exitGroup(){
        // The user is read from the preference stored under "mineBean", and its outId identifies
        // the member who leaves.
        MineBean mine = (MineBean) PreferenceHelper.getObject("mineBean");
        ClubRepository.getInstance().leaveTeam(teamId, mine.getOutId(), new TeamExitCallback());
    }


    //群主解散群聊
    private void dismissGroup(){
        // Dissolving uses the same callback as leaving, so both close the screen on success.
        ClubRepository.getInstance().deleteTeam(teamId, new TeamExitCallback());
    }

    /** A left or dissolved team closes this screen (onExitGroupMsg). */
    static class TeamExitCallback extends BusinessCallback {
        /**
         * Passes null to BusinessCallback; only onSuccess is overridden here.
         */
        TeamExitCallback() {
            super(null);
        }

        @Override
        public void onSuccess(Object result) {
            // The TitleEvent reaches onExitGroupMsg, which finishes the activity.
            EventBus.getDefault().post(new TitleEvent(null));
        }
    }

}

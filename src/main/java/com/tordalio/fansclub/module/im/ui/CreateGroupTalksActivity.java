/*
 * Runs a form for creating a group chat tied to a club, and returns to the caller, which opens it
 * through start() with REQUEST_CODE. The name, role, head image and background are gathered here,
 * and the club can come from a picker screen. The head image, background and club pickers come
 * back through onActivityResult, which tells them apart by request code. The same three-field
 * check (name, role, head image) runs in several places. It colours the create button, and on a
 * create tap it decides whether to ask ClubRepository for an OSS token. The flag isCreateGroupint
 * blocks both.
 */
package com.tordalio.fansclub.module.im.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.module.publish.GalleryLauncher;
import com.tordalio.fansclub.module.publish.PublishClubActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreateGroupTalksActivity extends BaseActivity {
    /**
     * The three request codes tell onActivityResult which child screen is replying: the club
     * picker, the head gallery or the background gallery.
     */
    private static int CLUB_REQUST_CODE = 11111;
    private static int HEAD_REQUST_CODE = 11112;
    private static int BG_REQUST_CODE = 11113;
    /**
     * Callers compare against REQUEST_CODE when this screen's result reaches their own
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 4095;
    public static final int RESPONSE_CODE = 3822;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_talks_name)
    EditText etTalksName;
    @BindView(R.id.tv_talks_from_club_name)
    TextView tvTalksFromClubName;
    @BindView(R.id.icon_talks_from_club_name)
    ImageView iconTalksFromClubName;
    @BindView(R.id.ll_talks_from_club_name)
    LinearLayout llTalksFromClubName;
    @BindView(R.id.tv_club_type_1)
    TextView tvClubType1;
    @BindView(R.id.tv_club_type_2)
    TextView tvClubType2;
    @BindView(R.id.tv_club_type_3)
    TextView tvClubType3;
    @BindView(R.id.tv_club_type_4)
    TextView tvClubType4;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.sb_talks_show)
    SwitchButton sbTalksShow;
    @BindView(R.id.ll_talks_show)
    LinearLayout llTalksShow;
    @BindView(R.id.line_talks_show)
    View lineTalksShow;

    @BindView(R.id.et_talks_role)
    EditText etTalksRole;
    @BindView(R.id.iv_create_talks_head)
    ImageView ivCreateTalksHead;
    @BindView(R.id.rl_ceate_talks_head)
    RelativeLayout rlCeateTalksHead;
    @BindView(R.id.iv_create_talks_bg)
    ImageView ivCreateTalksBg;
    @BindView(R.id.rl_ceate_talks_bg)
    RelativeLayout rlCeateTalksBg;
    /**
     * talksType holds the label text of the chosen type view and stays null until one is tapped.
     */
    int type = 0;
    String talksType;
    private String clubName;
    /**
     * -1 means no club, both from the start() default and from a missing extra.
     */
    int clubId;
    private int editStart;
    private int editEnd;
    /**
     * An empty path means no head image yet, which keeps creation blocked. The background path is
     * optional and is never checked.
     */
    String headImgPath = "";
    String headImgUrl;
    String bgImgPath = "";
    String bgImgUrl;
    /**
     * While true, the create button stays grey and a create tap shows the toast instead of
     * requesting a token.
     */
    boolean isCreateGroupint;

    BusinessHandler handler = new CreateGroupTalksImageListener(this, null);


    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new CreateGroupTalksBackListener(this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_group_talks_create;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Reset on each initView so a fresh form starts with creation allowed.
        isCreateGroupint=false;
        initToolBar();
        clubId = getIntent().getIntExtra("clubId", -1);
        clubName = getIntent().getStringExtra("clubName");
        // A preset club shows the visibility switch row and its divider, hides the icon and shows
        // the club name in bold.
        if (clubId != -1) {
            llTalksShow.setVisibility(View.VISIBLE);
            lineTalksShow.setVisibility(View.VISIBLE);
            iconTalksFromClubName.setVisibility(View.GONE);
            tvTalksFromClubName.setText(clubName);
            tvTalksFromClubName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The picker opens only when no club name came in. onActivityResult never sets clubName,
        // so after one pick the row can still be tapped to choose a different club.
        llTalksFromClubName.setOnClickListener(view->{
            if (TextUtils.isEmpty(clubName)) {
                Intent intent = new Intent();
                intent.putExtra("createGroupTalks", true);
                intent.setClass(CreateGroupTalksActivity.this, PublishClubActivity.class);
                startActivityForResult(intent, CLUB_REQUST_CODE);
            }
        });
        // The picked image comes back under HEAD_REQUST_CODE.
        rlCeateTalksHead.setOnClickListener(view->{
            GalleryLauncher.openGalleryWithPermission(this, 1, HEAD_REQUST_CODE);
        });
        rlCeateTalksBg.setOnClickListener(view->{GalleryLauncher.openGalleryWithPermission(this, 1, BG_REQUST_CODE);});
        sbTalksShow.setOnCheckedChangeListener(new GroupTalksSwitchListener(this));
        // throttleFirst lets only the first tap in each 800 ms window through, so a quick double
        // tap sends one token request. Type, background and club are not needed to pass the check.
        RxView.clicks(tvCreate).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(event->{
            if (!isCreateGroupint&&!TextUtils.isEmpty(etTalksName.getText().toString())&&
                !TextUtils.isEmpty(etTalksRole.getText().toString())&&
                !TextUtils.isEmpty(headImgPath)) {
                ClubRepository.getInstance().getOssToken(new ImageUploadCallback(this, null));
            } else {
                showToast("必填的地方不能空着哦-_-");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so any paths already picked stay as they were.
        if(resultCode==Activity.RESULT_OK) {
            if (requestCode == CLUB_REQUST_CODE) {
                // The picker is expected to return a Bundle under "club" that holds a serialized
                // ClubListBean, also under "club".
                Bundle bundle = data.getBundleExtra("club");
                ClubListBean club = (ClubListBean) bundle.getSerializable("club");
                clubId = club.getClubId();
                tvTalksFromClubName.setText(club.getClubName());
                tvTalksFromClubName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                llTalksShow.setVisibility(View.VISIBLE);
                lineTalksShow.setVisibility(View.VISIBLE);
            } else if (requestCode == HEAD_REQUST_CODE) {
                // Only the first selected item is used.
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                headImgPath = medias.get(0).getPath();
                ImageLoader2.getInstance().loadImage(headImgPath, ivCreateTalksHead);
                ivCreateTalksHead.setVisibility(View.VISIBLE);
                // The head image is one of the three required fields, so the button colour is
                // recomputed here as well as in the text watchers. Red means ready and grey means
                // blocked.
                if (!isCreateGroupint&&!TextUtils.isEmpty(etTalksName.getText().toString())&&
                    !TextUtils.isEmpty(etTalksRole.getText().toString())&&
                    !TextUtils.isEmpty(headImgPath)) {
                    tvCreate.setTextColor(0xffeb2113);
                }else{
                    tvCreate.setTextColor(0xffdadae8);
                }

            } else if (requestCode == BG_REQUST_CODE) {
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                bgImgPath = medias.get(0).getPath();
                // The background preview uses loadCoverImage, not the loadImage call used for the
                // head.
                ImageLoader2.getInstance().loadCoverImage(bgImgPath, ivCreateTalksBg);
                ivCreateTalksBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs after every edit of the name. The caret is read before any trimming.
     */
    @OnTextChanged(value = R.id.et_talks_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedTalksName(Editable editable) {
        editStart = etTalksName.getSelectionStart();
        editEnd = etTalksName.getSelectionEnd();
        TextPaint tp = etTalksName.getPaint();
        // This is the same three-field readiness check as the create click, and it sets the button
        // to red or grey.
        if (!isCreateGroupint&&!TextUtils.isEmpty(etTalksName.getText().toString())&&
                !TextUtils.isEmpty(etTalksRole.getText().toString())&&
                !TextUtils.isEmpty(headImgPath)) {
            tvCreate.setTextColor(0xffeb2113);
        }else{
            tvCreate.setTextColor(0xffdadae8);
        }
        if (!TextUtils.isEmpty(etTalksName.getText().toString())) {
            tp.setFakeBoldText(true);
            // The name is capped at 10 characters by removing the range from one before the caret
            // start to the caret end. For example, typing an 11th character at the end puts the
            // caret at 11, so range 10 to 11 is deleted, leaving 10 characters. setText then runs
            // this watcher again, where the length is 10 and nothing more is removed.
            if(editable.length()>10){
                editable.delete(editStart-1,editEnd);
                int tempSelection=editStart;
                etTalksName.setText(editable);
                etTalksName.setSelection(tempSelection);
            }
        } else {
            tp.setFakeBoldText(false);
        }
    }

    /**
     * Runs after every edit of the role and uses the same readiness check as the name watcher.
     */
    @OnTextChanged(value = R.id.et_talks_role, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedTalksRole(Editable editable) {
        TextPaint tp = etTalksRole.getPaint();
        if (!isCreateGroupint&&!TextUtils.isEmpty(etTalksName.getText().toString())&&
                !TextUtils.isEmpty(etTalksRole.getText().toString())&&
                !TextUtils.isEmpty(headImgPath)) {
            tvCreate.setTextColor(0xffeb2113);
        }else{
            tvCreate.setTextColor(0xffdadae8);
        }
        if (!TextUtils.isEmpty(etTalksRole.getText().toString())) {
            tp.setFakeBoldText(true);
        } else {
            tp.setFakeBoldText(false);
            // An empty role forces the button grey again, on top of the check above.
            tvCreate.setTextColor(0xffdadae8);
        }
    }

    /**
     * 圈子类型选择
     */
    @OnClick({R.id.tv_club_type_1, R.id.tv_club_type_2, R.id.tv_club_type_3, R.id.tv_club_type_4})
    public void typeOnclick(View view) {

        // Single choice: the tapped view is selected, the other three are cleared, and its label
        // text becomes talksType.
        switch (view.getId()) {
            case R.id.tv_club_type_1:
                talksType = tvClubType1.getText().toString();
                tvClubType1.setSelected(true);
                tvClubType2.setSelected(false);
                tvClubType3.setSelected(false);
                tvClubType4.setSelected(false);
                break;
            case R.id.tv_club_type_2:
                talksType = tvClubType2.getText().toString();
                tvClubType1.setSelected(false);
                tvClubType2.setSelected(true);
                tvClubType3.setSelected(false);
                tvClubType4.setSelected(false);
                break;
            case R.id.tv_club_type_3:
                talksType = tvClubType3.getText().toString();
                tvClubType1.setSelected(false);
                tvClubType2.setSelected(false);
                tvClubType3.setSelected(true);
                tvClubType4.setSelected(false);
                break;
            case R.id.tv_club_type_4:
                talksType = tvClubType4.getText().toString();
                tvClubType1.setSelected(false);
                tvClubType2.setSelected(false);
                tvClubType3.setSelected(false);
                tvClubType4.setSelected(true);
                break;
        }
    }

    /**
     * With -1 and an empty name, no club is preset, so the club row opens the picker.
     */
    public static void start(Activity context) {
        start(context, -1, "");
    }

    /**
     * The caller's activity is used to start this screen for result, so the reply reaches that
     * activity under REQUEST_CODE.
     */
    public static void start(Activity context, int clubId, String clubName) {
        Intent intent = new Intent();
        intent.putExtra("clubId", clubId);
        intent.putExtra("clubName", clubName);
        intent.setClass(context, CreateGroupTalksActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

}

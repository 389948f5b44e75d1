/*
 * A form screen for a group talk. It collects a name of at most 10 characters, a role text, a club
 * chosen through PublishClubActivity, one of four type labels, and optional head and background
 * images from the gallery. Two text handlers and the image result recolour the save button to show
 * whether the required fields are filled. Save checks that the name and role are not empty and
 * blocks repeat taps with isSave. It then asks ClubRepository for an OSS token and hands the rest
 * of the work to UploadImageCallback.
 */
package com.tordalio.fansclub.module.im.ui;

import android.app.Activity;
import android.content.Context;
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

import java.util.List;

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

public class EditGroupTalksActivity extends BaseActivity {

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tvSave;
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
     * Request codes that onActivityResult uses to tell the club picker, head image and background
     * image results apart; all three must stay distinct.
     */
    private static int CLUB_REQUST_CODE = 11112;
    private static int HEAD_REQUST_CODE = 11122;
    private static int BG_REQUST_CODE = 11133;
    String headImgUrl, bgImgUrl;
    /**
     * The paths hold the local file paths returned by the picker and stay empty strings until an
     * image is chosen; talksType holds the label text of the selected type view, or null before
     * any is tapped.
     */
    String headImgPath = "", bgImgPath = "",talksType,teamId;
    /**
     * Starts true; the save click sets it false before the token request, and later taps return
     * early until it is set true again.
     */
    boolean isSave=true;


    private static String TALKS_ID = "talksId";

    int clubId;
    /**
     * These record the cursor range captured at the start of onTextChangedTalksName; the trim step
     * uses them to find the character to remove.
     */
    private int editStart, editEnd;
    int type;

    BusinessHandler handler = new EditGroupTalksHandler(this, null);

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_group_talks_edit;
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    /**
     * initView reads the id back under the same TALKS_ID key into teamId.
     */
    public static void start(Context context, String talksId) {
        Intent intent = new Intent();
        intent.putExtra(TALKS_ID, talksId);
        intent.setClass(context, EditGroupTalksActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // This keeps the keyboard closed when the screen opens, even though the form starts with
        // edit texts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initToolBar();
        teamId = getIntent().getStringExtra(TALKS_ID);
        if (!TextUtils.isEmpty(teamId)){
        }
        sbTalksShow.setOnCheckedChangeListener(new GroupTypeSwitchListener(this));

        // The head and background pickers share one launcher and differ only in request code,
        // which routes the chosen file to the matching branch of onActivityResult.
        rlCeateTalksHead.setOnClickListener(v -> {
            GalleryLauncher.openGalleryWithPermission(this, 1, HEAD_REQUST_CODE);
        });
        rlCeateTalksBg.setOnClickListener(v -> {
            GalleryLauncher.openGalleryWithPermission(this, 1, BG_REQUST_CODE);
        });

        // The extra tells PublishClubActivity it was opened to pick a club for this form; the
        // picked club comes back as RESULT_OK under CLUB_REQUST_CODE.
        llTalksFromClubName.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("createGroupTalks",true);
            intent.setClass(EditGroupTalksActivity.this, PublishClubActivity.class);
            startActivityForResult(intent, CLUB_REQUST_CODE);
        });

        tvSave.setOnClickListener(v -> {
            // Both name and role are required; the head image is not checked here, even though the
            // save colour after an image pick also depends on it.
            if (TextUtils.isEmpty(etTalksName.getText().toString()) || TextUtils.isEmpty(etTalksRole.getText().toString())) {
                showToast("必填的地方不能空着哦-_-");
                return;
            }
            // ignore repeated taps while a save is pending
            if (!isSave) {
                return;
            }
            // The flag is cleared before the asynchronous token request starts, so a second tap
            // during the request is ignored rather than starting a second upload.
            isSave=false;
            ClubRepository.getInstance().getOssToken(new UploadImageCallback(this, null));


        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous club, images and colours stay
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CLUB_REQUST_CODE) {
                llTalksShow.setVisibility(View.VISIBLE);
                lineTalksShow.setVisibility(View.VISIBLE);
                // The club arrives as a Serializable ClubListBean inside a Bundle extra, both
                // stored under the key "club".
                Bundle bundle = data.getBundleExtra("club");
                ClubListBean clubListBean = (ClubListBean) bundle.getSerializable("club");
                clubId = clubListBean.getClubId();
                tvTalksFromClubName.setText(clubListBean.getClubName());
                tvTalksFromClubName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (requestCode == HEAD_REQUST_CODE) {
                // The code assumes the picker returned at least one item and uses only the first;
                // an empty list would throw at get(0).
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                headImgPath = selectList.get(0).getPath();
                ImageLoader2.getInstance().loadImage(headImgPath, ivCreateTalksHead);
                ivCreateTalksHead.setVisibility(View.VISIBLE);
                // Unlike the text handlers, this check also needs a head image path, so picking an
                // image while the name or role is empty leaves save in the not-ready colour.
                if (TextUtils.isEmpty(etTalksName.getText().toString()) || TextUtils.isEmpty(etTalksRole.getText().toString()) || TextUtils.isEmpty(headImgPath)) {
                    tvSave.setTextColor(0xffDADAE8);
                } else {
                    tvSave.setTextColor(0xffEB2113);
                }
            } else if (requestCode == BG_REQUST_CODE) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Choosing a background does not recolour save, because the background is not part
                // of any readiness check.
                bgImgPath = selectList.get(0).getPath();
                ImageLoader2.getInstance().loadBackgroundImage(bgImgPath, ivCreateTalksBg);
                ivCreateTalksBg.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.et_talks_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedTalksName(Editable editable) {
        // The selection is read before any trim, because setText below resets the cursor.
        editStart = etTalksName.getSelectionStart();
        editEnd = etTalksName.getSelectionEnd();
        TextPaint paint = etTalksName.getPaint();
        if (TextUtils.isEmpty(etTalksName.getText().toString()) || TextUtils.isEmpty(etTalksRole.getText().toString())) {
            tvSave.setTextColor(0xffDADAE8);
        } else {
            tvSave.setTextColor(0xffEB2113);
        }
        if (!TextUtils.isEmpty(etTalksName.getText().toString())) {
            paint.setFakeBoldText(true);
            // Above 10 characters, the character just before the cursor is removed. For example,
            // typing an 11th letter at position 5 deletes the range 4 to 5, which is that new
            // letter.
            if ((editable.length()) > 10) {
                editable.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // setText and the delete both fire this handler again; the nested call sees at
                // most 10 characters and skips the trim, so the recursion stops.
                etTalksName.setText(editable);
                etTalksName.setSelection(tempSelection);
            }

        } else {
            paint.setFakeBoldText(false);

        }
    }

    @OnTextChanged(value = R.id.et_talks_role, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedTalksRole(Editable editable) {
        TextPaint paint = etTalksRole.getPaint();
        if (TextUtils.isEmpty(etTalksName.getText().toString()) || TextUtils.isEmpty(etTalksRole.getText().toString())) {
            tvSave.setTextColor(0xffDADAE8);
        } else {
            tvSave.setTextColor(0xffEB2113);
        }
        // The role field is drawn in fake bold while it has text and in normal weight once it is
        // empty, the same rule the name field follows.
        if (!TextUtils.isEmpty(etTalksRole.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
            tvSave.setTextColor(0xffDADAE8);
        }
    }

    @OnClick({R.id.tv_club_type_1, R.id.tv_club_type_2, R.id.tv_club_type_3, R.id.tv_club_type_4})
    public void typeOnclick(View v) {

        // The four labels act as a single choice: the tapped one becomes selected, the other three
        // are deselected, and its visible text is stored as talksType.
        switch (v.getId()) {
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
}

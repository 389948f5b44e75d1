/*
 * Collects a user's profile (avatar, name, sex and signature) and submits it. initView fills a
 * UserPutBean from the saved "mineBean" preference object and wires the sex, avatar and submit
 * clicks. Every text change or picked image re-runs checkInput, which restyles the complete
 * button. A picked image arrives in onActivityResult as headPath. Submitting copies the typed text
 * into bean and then requests a token through ClubRepository, passing an ImageUploadCallback that
 * holds this activity.
 */
package com.tordalio.fansclub.module.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.UserPutBean;
import com.tordalio.fansclub.module.publish.GalleryLauncher;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PerfectInfoActivity extends BaseActivity {

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_set_user_info_head)
    ImageView ivSetUserInfoHead;
    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.tv_choose_boy)
    TextView tvChooseBoy;
    @BindView(R.id.tv_choose_girl)
    TextView tvChooseGirl;
    @BindView(R.id.et_explain)
    ClearEditText etExplain;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.srl_complete)
    ShadowRelativeLayout srlComplete;
    /**
     * Holds the values to submit; in this code its sex is only ever set to the strings "1" or "2".
     */
    UserPutBean bean;
    /**
     * Local path of an image picked from the gallery; it stays null until a pick succeeds.
     */
    String headPath;

    @SuppressLint("HandlerLeak")
    BaseHandler handler = new HeadImageCallback(this, null);

    /**
     * Only restyles the complete button; the submit click bound in initView runs whether or not
     * these checks pass.
     */
    private void checkInput() {
        boolean name = !TextUtils.isEmpty(etUserName.getText().toString().trim());
        boolean explain = !TextUtils.isEmpty(etExplain.getText().toString().trim());
        // True when either a newly picked path or a saved head URL exists; for example, with no
        // pick but a saved avatar URL, the avatar still counts as present.
        boolean head = !(TextUtils.isEmpty(headPath) && TextUtils.isEmpty(bean.getHeadImg()));
        // A sex of "0" counts as unset; since bean starts at "1" and the clicks only set "1" or
        // "2", this check passes here.
        boolean sex = !bean.getSex().equals("0");
        // All four conditions must hold for the active styling; if any one is missing, the button
        // gets the gray styling below.
        if (name && explain && head && sex) {
            tvComplete.setTextColor(Color.WHITE);
            srlComplete.setShadowColor(0x55FF3E61);
            tvComplete.setBackground(getDrawable(R.drawable.bg_big_btn_red));
        } else {
            tvComplete.setTextColor(0xFFBBBCCD);
            srlComplete.setShadowColor(0xFFFFFF);
            tvComplete.setBackground(getDrawable(R.drawable.shape_gray_25));
        }
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeButtonEnabled(true);

        //打开home键，使得系统顶部控件回退键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new PerfectInfoBackListener(this));
    }

    /**
     * Only 1 and 2 change the drawables, and any other value leaves both backgrounds as they were.
     * This changes the views only, so callers set bean's sex separately.
     */
    private void setSex(int i) {
        switch (i) {
            case 1:
                tvChooseBoy.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_boy_blue));
                tvChooseGirl.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_girl_gray));
                break;
            case 2:
                tvChooseBoy.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_boy_gray));
                tvChooseGirl.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_girl_red));
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_info_set;
    }

    @Override
    protected void initView() {
        initToolBar();
        // Starts with the boy option selected, matching bean.setSex("1") below.
        setSex(1);

        // Uses the same inactive styling as checkInput's else branch, so the button starts gray
        // before any input.
        tvComplete.setTextColor(0xFFBBBCCD);
        srlComplete.setShadowColor(0xFFFFFF);
        tvComplete.setBackground(getDrawable(R.drawable.shape_gray_25));

        loadCircleImage(R.drawable.icon_default_head, ivSetUserInfoHead);

        MineBean mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        // bean must exist before the setText below, because that call fires the name watcher,
        // which runs checkInput, which reads bean.
        bean = new UserPutBean();
        bean.setSex("1");

        if (mineBean != null) {
            ImageLoader2.getInstance().displayImage(mineBean.getHeadImg(), ivSetUserInfoHead);

            // Keeping the saved URL lets checkInput treat the avatar as present without a new
            // pick.
            bean.setHeadImg(mineBean.getHeadImg());

            if (!TextUtils.isEmpty(mineBean.getUserName())) {
                etUserName.setText(mineBean.getUserName());
            }

        }

        tvChooseBoy.setOnClickListener(view -> {
            setSex(1);
            bean.setSex("1");
        });
        tvChooseGirl.setOnClickListener(view -> {
            setSex(2);
            bean.setSex("2");
        });
        ivSetUserInfoHead.setOnClickListener(v -> GalleryLauncher.openGallery(this, 1));

        // The click is debounced. Name and signature are copied untrimmed at click time, while
        // checkInput judged them after trimming.
        ClickDebouncer.bindDebouncedRunnable(srlComplete, () -> {
            bean.setUserName(etUserName.getText().toString());
            bean.setSignature(etExplain.getText().toString());
            // bean is filled before the token request is made, so the callback, which holds this
            // activity, sees the values just entered.
            ClubRepository.getInstance().getOssToken(new ImageUploadCallback(this, null));
        });
    }


    /**
     * The url parameter is a drawable resource id. Boxing it to Integer makes Glide load it as a
     * resource, cropped to a circle.
     */
    public void loadCircleImage(int url, ImageView img) {
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(img.getContext())
                .load(Integer.valueOf(url))
                .apply(options)
                .into(img);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; only request code 188 is handled as
        // the image pick.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Takes the path of the first selected item; checkInput then re-evaluates with the
                // new head image.
                headPath = selectList.get(0).getPath();
                ImageLoader2.getInstance().displayImage(headPath, ivSetUserInfoHead);
                checkInput();
            }
        }
    }

    /**
     * 记录处理前文本
     */
    private CharSequence temp;

    /**
     * 记录光标的位置
     */
    private int editStart;
    private int editEnd;

    @OnTextChanged(value = R.id.et_explain, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedExplain(Editable s) {
        temp = s;
        editStart = etExplain.getSelectionStart();
        editEnd = etExplain.getSelectionEnd();
        // Enforces a 30-character limit by removing the character just before the cursor. For
        // example, typing a 31st character at the end gives editStart = editEnd = 31, and
        // delete(30, 31) drops it.
        if (temp.length() > 30) {
            showToast("你输入的字数已经超过了限制！");
            s.delete(editStart - 1, editEnd);
            int tempSelection = editStart;
            etExplain.setText(s);
            etExplain.setSelection(tempSelection);
        }
        checkInput();
    }

    @OnTextChanged(value = R.id.et_user_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedname(Editable s) {
        // Name edits only restyle the button; the Editable argument is not used.
        checkInput();
    }
}

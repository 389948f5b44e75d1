/*
 * Profile editing screen that loads the current user from the intent and lets the user change head
 * image, name, signature, sex and location, gathering the changes in putBean. Small listener
 * classes handle the pickers and dialogs and write straight into this activity's fields. Saving
 * runs as a chain: fetch an upload token, upload the head image in the background if one was
 * picked, submit putBean, refetch the user info, then finish. headPath and putBean are the shared
 * state that the later steps read.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.entity.UserPutBean;
import com.tordalio.fansclub.module.mine.SexDialog;
import com.tordalio.fansclub.module.publish.GalleryLauncher;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.runtimepermissions.RuntimePermissions;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EditInfoActivity extends BaseActivity {

    /**
     * Request code for the single-image gallery pick; onActivityResult matches on it to know the
     * result is the new head image.
     */
    private static final int USER_HEAD_REQUEST_CODE = 10001;

    @BindView(R.id.toolbar_right)
    ImageButton toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_edit_sex)
    TextView tvEditSex;
    @BindView(R.id.ll_edit_sex)
    LinearLayout llEditSex;
    @BindView(R.id.tv_edit_city)
    TextView tvEditCity;
    @BindView(R.id.ll_edit_city)
    LinearLayout llEditCity;
    @BindView(R.id.tv_edit_explain_num)
    TextView tvEditExplainNum;
    @BindView(R.id.et_edit_explain)
    EditText etEditExplain;
    @BindView(R.id.iv_edit_head)
    ImageView ivEditHead;
    @BindView(R.id.et_edit_name)
    EditText etEditName;

    SexDialog sexDialog;

    /**
     * Local path of the newly picked head image; it stays empty until a pick succeeds, and the
     * upload task skips uploading while it is empty.
     */
    String headPath = "";

    UserInfoBean homeBean;

    /**
     * Pending changes sent on save; the picker listeners write location and sex as the user edits,
     * while name and signature are written only when save is tapped.
     */
    UserPutBean putBean;

    CityPickerView mCityPickerView = new CityPickerView();

    private void initInstances() {
        collapsingToolbarLayout.setTitle("个人信息编辑");
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Fills the form from the loaded user. Sex 1 or 2 picks a label, and any other value leaves
     * the label as laid out. The location joins the non-empty parts, e.g. country "中国" with
     * province "广东" and no city gives "中国/广东".
     */
    private void initPage(UserInfoBean bean) {
        ImageLoader2.getInstance().load(bean.getHeadImg(), ivEditHead);
        etEditName.setText(bean.getUserName());
        etEditExplain.setText(bean.getSignature());
        if (bean.getSex() == 1) tvEditSex.setText("男");
        else if (bean.getSex() == 2) tvEditSex.setText("女");

        String city = "";

        if (!TextUtils.isEmpty(bean.getCountry())) city += bean.getCountry();
        if (!TextUtils.isEmpty(bean.getProvince())) city += "/" + bean.getProvince();
        if (!TextUtils.isEmpty(bean.getCity())) city += "/" + bean.getCity();
        tvEditCity.setText(city);
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_close);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("HandlerLeak")
    @Override
    protected void initView() {
        ivEditHead.setOutlineProvider(new HeadOutlineProvider(this));
        initToolBar();

        initInstances();

        // The profile must arrive as a Serializable under "personInfo" inside a bundle extra of
        // the same key; every later step in this method reads homeBean.
        homeBean = (UserInfoBean) getIntent().getBundleExtra("personInfo").getSerializable("personInfo");

        putBean = new UserPutBean();

        // Sex is copied as text so that an unchanged sex is still sent, e.g. 2 becomes "2".
        putBean.setSex(homeBean.getSex() + "");

        //添加默认的配置，不需要自己定义，当然也可以自定义配置
        mCityPickerView.init(this);

        //添加输入框输入字数改变的监听器
        etEditExplain.addTextChangedListener(mTextWatcher);


        List<String> sexDatas = new ArrayList<>();

        // initPage runs after the signature watcher is attached, so setting the loaded signature
        // already fills in the character counter.
        initPage(homeBean);

        sexDatas.add("男");
        sexDatas.add("女");

        // Save copies name, signature and token at tap time, then fetching the upload token starts
        // the chain that ends in the profile submit.
        toolbarRight.setOnClickListener(v -> {
            putBean.setUserName(etEditName.getText().toString());
            putBean.setSignature(etEditExplain.getText().toString());
            putBean.setToken(ClubRepository.token);
            ClubRepository.getInstance().getOssToken(new AliPicCallback(this, null));
        });

        llEditSex.setOnClickListener(new SexClickListener(this));

        ivEditHead.setOnClickListener(v -> GalleryLauncher.openSingleImage(EditInfoActivity.this, USER_HEAD_REQUEST_CODE));

        llEditCity.setOnClickListener(new CityClickListener(this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_person_edit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == USER_HEAD_REQUEST_CODE) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A gif keeps its original path, and any other type uses the compressed path; only
                // the first item is read because the picker was opened for a single image.
                if (selectList.get(0).getPictureType().contains("gif")) {
                    headPath = selectList.get(0).getPath();
                } else {
                    headPath = selectList.get(0).getCompressPath();
                }

                ImageLoader2.getInstance().load(headPath, ivEditHead);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RuntimePermissions.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * The view binding class attaches this to the name field; it bolds the name while the field
     * has text.
     */
    @OnTextChanged(value = R.id.et_edit_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedName() {
        TextPaint textPaint = etEditName.getPaint();
        String text = etEditName.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            textPaint.setFakeBoldText(true);
        } else {
            textPaint.setFakeBoldText(false);
        }
    }

    //实现文本改变的事件
    TextWatcher mTextWatcher = new ExplainTextWatcher(this);

    /**
     * Shows the province-city-district wheel with five visible rows; each open sets a fresh
     * CityItemClickListener, which writes the choice into putBean.
     */
    public void wheel() {

        //滚轮自定义样式，可选
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .visibleItemsCount(5)
                .build();

        mCityPickerView.setConfig(cityConfig);
        //监听事件
        mCityPickerView.setOnCityItemClickListener(new CityItemClickListener(this));
        //显示
        mCityPickerView.showCityPicker();
    }

    /**
     * Receives the upload task's message and triggers the profile submit; it is created with the
     * activity, so it exists before any save tap.
     */
    @SuppressLint("HandlerLeak")
    BusinessCallback handler = new ImageUploadCallback(this, null);
}

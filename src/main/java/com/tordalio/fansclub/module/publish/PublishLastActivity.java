/*
 * Screen for composing a post of text plus pictures, or of a forwarded link, optionally tied to a
 * group or club and a location. initView reads the launch extras into fcShareBean and urlBean,
 * sets up the picture grid only when there is no link, and wires the publish and location clicks.
 * Results from the picture picker, the preview and the address picker come back through
 * onActivityResult. mPicList is shared by the grid adapter, the preview launcher and the picker
 * handling. Changes made here to it or to the text are followed by checkPublish, which sets
 * publishAble and the publish button colour.
 */
package com.tordalio.fansclub.module.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.AddressBean;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.entity.FcShareBean;
import com.tordalio.fansclub.entity.GroupInfoBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.TransferUrlBean;
import com.tordalio.fansclub.location.LocationHelper;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.runtimepermissions.PermissionsManager;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 发布内容activity
 */
public class PublishLastActivity extends BaseActivity {
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_publish_think)
    EditText etPublishThink;
    @BindView(R.id.fl_publish_content)
    FrameLayout flPublishContent;
    @BindView(R.id.iv_publish_location_click)
    ImageView ivPublishLocationClick;
    @BindView(R.id.tv_publish_location_click)
    TextView tvPublishLocationClick;
    @BindView(R.id.ll_publish_location_click)
    LinearLayout llPublishLocationClick;
    @BindView(R.id.line_location)
    View lineLocation;
    @BindView(R.id.tv_publish_group)
    TextView tvPublishGroup;
    @BindView(R.id.ll_publish_group)
    LinearLayout llPublishGroup;
    @BindView(R.id.line_push_group)
    View linePushGroup;
    /**
     * Set from the boolean "znzf" launch extra; false when the extra is absent.
     */
    boolean isTransfer = false;
    /**
     * Link being forwarded, taken from the "url" extra bundle; null means an ordinary picture
     * post, which is the only case in which showUrlBean adds the picture grid.
     */
    TransferUrlBean urlBean;
    /**
     * Kept in step with the content by checkPublish: true once the text or the picture list is
     * non-empty.
     */
    boolean publishAble = false;
    /**
     * Paths or URLs of the chosen pictures in display order, shared with ImageGridAdapter. Because
     * it is copy-on-write, iterating it, as viewPluImg does, sees a snapshot even if it changes
     * meanwhile.
     */
    CopyOnWriteArrayList<String> mPicList = new CopyOnWriteArrayList<>();
    private ImageGridAdapter mGridViewAddImgAdapter;

    /**
     * Post being assembled; created fresh in initView, then given the club id, images, link and
     * location as the user acts.
     */
    FcShareBean fcShareBean;

    boolean isUploade = false;

    /**
     * True when launched with the "NewUserGuide" extra; the post is then prefilled from the cached
     * profile.
     */
    boolean isGuide;

    /**
     * Both location permissions; the location row starts locating only when all of them are
     * granted, and the same array is requested under request code 1.
     */
    private static String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Starts this screen for a result. The group goes into a Bundle as "groupBean" under the
     * "group" extra, which initView reads to preselect the group row.
     */
    public static void start(Activity activity, GroupInfoBean groupInfoBean, int requestCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupBean", groupInfoBean);
        intent.putExtra("group", bundle);
        intent.setClass(activity, PublishLastActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_publish_last;
    }

    @Override
    protected void initView() {
        // The adapter is created first so the guide branch below can notify it after adding the
        // avatar.
        mGridViewAddImgAdapter = new ImageGridAdapter(this, mPicList);
        MineBean mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        Intent intent = getIntent();
        fcShareBean = new FcShareBean();
        isGuide = intent.getBooleanExtra("NewUserGuide", false);
        // New-user guide prefill. The profile head image becomes the first picture unless its URL
        // contains "defaultHead". The text becomes the signature or, when that is empty, a
        // greeting built from the user name.
        if (isGuide) {
            String userhead = mineBean.getHeadImg();
            if (!userhead.contains("defaultHead")) {
                mPicList.add(userhead);
                // The avatar is recorded twice: in mPicList for display and as the single
                // ImageBean of fcShareBean's image list.
                CopyOnWriteArrayList<FcShareBean.ImageBean> copyOnWriteArrayList = new CopyOnWriteArrayList();
                FcShareBean.ImageBean imageBean = new FcShareBean.ImageBean();
                imageBean.setUrl(userhead);
                copyOnWriteArrayList.add(imageBean);
                fcShareBean.setImages(copyOnWriteArrayList);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
            String signature = mineBean.getSignature();
            if (TextUtils.isEmpty(signature)) {
                etPublishThink.setText("大家好，我是" + mineBean.getUserName() + "，欢迎大家来撩我～");

            } else {
                etPublishThink.setText(signature);
            }

        }
        StatusBarHelper.setStatusBar(this);
        initToolBar();
        isTransfer = intent.getBooleanExtra("znzf", false);
        Bundle bundle = intent.getBundleExtra("url");
        Bundle bundleGroup = intent.getBundleExtra("group");
        if (bundle != null) {
            urlBean = (TransferUrlBean) bundle.getSerializable("urlBean");
            // With a link bundle, the location row and its divider are hidden unless the link's
            // source is exactly the literal compared here.
            if (!urlBean.getSource().equals("站内转发")) {
                llPublishLocationClick.setVisibility(View.GONE);
                lineLocation.setVisibility(View.GONE);
            }
        } else {
            urlBean = null;
        }
        if (bundleGroup != null) {
            GroupInfoBean groupInfoBean = (GroupInfoBean) bundleGroup.getSerializable("groupBean");
            // The group id is narrowed with an int cast before it becomes the club id; the group
            // row is then shown with the group's name.
            fcShareBean.setClubId((int) groupInfoBean.getGroupId());
            llPublishGroup.setVisibility(View.VISIBLE);
            linePushGroup.setVisibility(View.VISIBLE);
            tvPublishGroup.setText(groupInfoBean.getGroupName());
        }
        // A club chosen in PublishClubActivity comes as the "club" bundle and is shown in the same row.
        Bundle bundleClub = intent.getBundleExtra("club");
        // A club bundle is applied after the group one, so if both are present the club's id and
        // name win.
        if (bundleClub != null) {
            ClubListBean club = (ClubListBean) bundleClub.getSerializable("club");
            fcShareBean.setClubId(club.getClubId());
            llPublishGroup.setVisibility(View.VISIBLE);
            linePushGroup.setVisibility(View.VISIBLE);
            tvPublishGroup.setText(club.getClubName());
        } else if (bundleGroup == null && PreferenceHelper.getObject("clubMap") != null) {
            // Posting from a club page: the club its publish button stored as "clubMap".
            java.util.Map<?, ?> clubMap = (java.util.Map<?, ?>) PreferenceHelper.getObject("clubMap");
            // This branch runs only when neither a group nor a club bundle was passed. The id is
            // parsed from its text form, so a value whose text is not a plain integer makes
            // parseInt throw.
            fcShareBean.setClubId(Integer.parseInt(String.valueOf(clubMap.get("clubId"))));
            llPublishGroup.setVisibility(View.VISIBLE);
            linePushGroup.setVisibility(View.VISIBLE);
            tvPublishGroup.setText(String.valueOf(clubMap.get("clubName")));
        }
        // Must run after urlBean is settled, since whether the content frame gets the picture grid
        // depends on it.
        showUrlBean(urlBean);
        // When this is not a forward, the link is set to null.
        fcShareBean.setLink(urlBean);
        tvPublish.setOnClickListener(new PublishClickListener(PublishLastActivity.this));
        // Without every listed permission, a tap on the location row requests them under code 1;
        // with them, it starts a location run reported to PublishLastLocationListener, which
        // onStop stops.
        ClickDebouncer.bindDebouncedRunnable(llPublishLocationClick, () -> {
            if (!PermissionsManager.getInstance().hasAllPermissions(getApplicationContext(), permissions)) {
                //没有权限
                initpermission();
            } else {
                LocationHelper.getInstance().startLocation(getApplicationContext(), new PublishLastLocationListener(this));
            }
        });

    }

    @SuppressLint("HandlerLeak")
    BusinessHandler handler = new ImageUploadCallback(this, null);


    /**
     * Publishing is allowed when either the text or the picture list is non-empty. For example,
     * empty text with one picture gives red and true, while empty text with no pictures gives grey
     * 0xffdadae8 and false. The text is not trimmed, so spaces alone count as content.
     */
    private void checkPublish() {
        boolean etnull = TextUtils.isEmpty(etPublishThink.getText().toString());
        boolean picnull = mPicList.size() == 0 ? true : false;
        // 都空
        if (etnull && picnull) {
            tvPublish.setTextColor(0xffdadae8);
            publishAble = false;
        } else if (etnull && !picnull) {
            tvPublish.setTextColor(ContextCompat.getColor(this, R.color.red));
            publishAble = true;

        } else if (!etnull && picnull) {
            tvPublish.setTextColor(ContextCompat.getColor(this, R.color.red));
            publishAble = true;

        } else {
            tvPublish.setTextColor(ContextCompat.getColor(this, R.color.red));
            publishAble = true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Picker result: the selected media are appended to the current list, not swapped in
            // for it.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(selectList);
        }
        // Result of the preview screen started by viewPluImg (request 10, result 11): its
        // "img_list" replaces the whole of mPicList.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> photos = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(photos);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }

        // Address chosen under request code 111: the pin icon is swapped for the place name.
        // Latitude and longitude are always stored, but the address text is emptied when the
        // chosen entry is the literal no-location name.
        if (resultCode == RESULT_OK && requestCode == 111) {
            Bundle bundle = data.getBundleExtra("address");
            AddressBean addressBean = (AddressBean) bundle.getSerializable("address");
            ivPublishLocationClick.setVisibility(View.GONE);
            tvPublishLocationClick.setVisibility(View.VISIBLE);
            tvPublishLocationClick.setText(addressBean.getName());

            fcShareBean.setLatitude(addressBean.getLatitude());
            fcShareBean.setLongitude(addressBean.getLongitude());
            if (!"不显示位置".equals(addressBean.getName())) {
                fcShareBean.setAddress(addressBean.getName());
            } else {
                fcShareBean.setAddress("");
            }
        }
        // Runs after every result, including cancelled ones, so the publish state matches the
        // current content.
        checkPublish();
    }

    /**
     * Passes the remain count to GalleryLauncher; picker results are handled in onActivityResult
     * under PictureConfig.CHOOSE_REQUEST.
     */
    final void selectPic(int remain) {
        GalleryLauncher.openGallery(this, remain);
    }

    /**
     * Clears the content frame. Only for a null link does it inflate the add-image grid, bound to
     * the shared adapter with PicGridItemClickListener for taps; for a link the frame stays empty.
     */
    private void showUrlBean(TransferUrlBean urlBean) {
        flPublishContent.removeAllViews();
        if (urlBean == null) {
            View view = View.inflate(this, R.layout.view_add_image, null);
            flPublishContent.addView(view);
            GridView gridView = (GridView) view.findViewById(R.id.gv_add_img);
            gridView.setAdapter(mGridViewAddImgAdapter);
            gridView.setOnItemClickListener(new PicGridItemClickListener(this));
        }
    }

    /**
     * 初始化工具栏
     */
    private void initToolBar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

    }

    /**
     * Only compressed items are added; a GIF goes in by its original path and any other type by
     * its compressed path. For example, a compressed JPEG and a compressed GIF add compressPath
     * then path, while an uncompressed item is skipped.
     */
    private void refreshAdapter(List<LocalMedia> selectList) {

        for (LocalMedia localMedia : selectList) {
            if (localMedia.isCompressed()) {
                if (localMedia.getPictureType().equals("image/gif")) {
                    mPicList.add(localMedia.getPath());
                } else {
                    mPicList.add(localMedia.getCompressPath());
                }
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 查看大图
     *
     * @param position
     */
    final void viewPluImg(int position) {
        // Copied into an ArrayList because putStringArrayListExtra needs one.
        ArrayList<String> list = new ArrayList<>();
        for (String str : mPicList) {
            list.add(str);
        }
        Intent intent = new Intent(PublishLastActivity.this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", list);
        intent.putExtra("position", position);
        // Request code 10 pairs with the result-code-11 branch in onActivityResult.
        startActivityForResult(intent, 10);
    }

    private void initpermission() {
        requestPermissions();
    }


    /**
     * Request code 1 is the code onRequestPermissionsResult checks for the location alert;
     * LocationPermissionCallback is handed to PermissionsManager with the request.
     */
    @TargetApi(23)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestPermissions(this, permissions,
                new LocationPermissionCallback(this), 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * PermissionsManager is told of every result before the per-code handling. For code 1
     * (location) or code 2 (file access), the scan stops at the first denied permission. For
     * example, fine granted and coarse denied with "don't ask again" shows the location alert
     * once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        if (1 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // A denial with no rationale to show means the system will not prompt again,
                    // so the alert points the user to app settings instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage("定位服务尚未开启\n请在设置-定位服务中打开")
                                .setPositiveButton("去授权", new AppSettingsListener(PublishLastActivity.this))
                                .setNegativeButton("取消", new PermissionDismissListener(PublishLastActivity.this)).setOnCancelListener(new CancelDialogListener(PublishLastActivity.this));
                        VdsAgent.showAlertDialogBuilder(builder, builder.show());
                    }
                    // Returning at the first denial keeps it to at most one alert per result.
                    return;
                }
            }
        } else if (2 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // Same flow for code 2, with the file-access message and its own button
                        // and cancel listeners.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage("获取文件读写尚未开启\n请在设置-权限管理中打开")
                                .setPositiveButton("去授权", new OpenAppSettingsListener(PublishLastActivity.this))
                                .setNegativeButton("取消", new NoOpDialogClickListener(PublishLastActivity.this)).setOnCancelListener(new PublishCancelListener(PublishLastActivity.this));
                        VdsAgent.showAlertDialogBuilder(builder, builder.show());
                    }
                    return;
                }
            }
        }
    }


    /**
     * After every edit, the text is fake-bold while the field has text and normal when it is
     * empty; the publish state is then rechecked.
     */
    @OnTextChanged(value = R.id.et_publish_think, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedPublish() {
        TextPaint paint = etPublishThink.getPaint();
        if (!TextUtils.isEmpty(etPublishThink.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
        checkPublish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume so the button matches the content, including a guide avatar
        // added in initView without a check.
        checkPublish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any location run started from the location row once the screen is no longer
        // visible.
        LocationHelper.getInstance().stopLocation();
    }


}

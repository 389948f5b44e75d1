/*
 * Shows a preview of a parsed shared link and lets the user edit its author and source before
 * continuing. initView reads the TransferUrlBean from the launching intent. showUrlBean then fills
 * the edit fields and inflates exactly one content layout into the frame. AnalysisNextListener
 * later writes the edits back into the same urlBean. While alive, the activity is registered with
 * EventBus and closes itself when a "FINISH" string event arrives.
 */
package com.tordalio.fansclub.module.publish.transfer;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ImageBean;
import com.tordalio.fansclub.entity.TransferUrlBean;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;
import com.jallerex.gvideoplayer.view.GVideoView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferAnalysisActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_transfer_author)
    EditText etTransferAuthor;
    @BindView(R.id.et_transfer_from)
    EditText etTransferFrom;
    @BindView(R.id.fl_transfer_content)
    FrameLayout flTransferContent;
    /**
     * Bean taken from the intent; AnalysisNextListener changes its author and source in place and
     * forwards it.
     */
    TransferUrlBean urlBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_transfer_analysis;
    }

    @Override
    protected void initView() {
        // Because onFinishEvent is sticky, a "FINISH" string already posted as a sticky event is
        // delivered during this registration.
        EventBus.getDefault().register(this);
        initToolBar();
        // Expects a Bundle under "url" with a "urlBean" entry, as CopyParseCallback builds it.
        Bundle bundle = getIntent().getBundleExtra("url");
        urlBean = (TransferUrlBean) bundle.getSerializable("urlBean");
        showUrlBean();

        // The listener reads tvNext's label at click time to choose the following screen.
        tvNext.setOnClickListener(new AnalysisNextListener(this));
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new AnalysisBackListener(this));
    }

    /**
     * Picks one layout by priority: a non-empty video wins, then a non-empty image list, then type
     * 11, then type 10. Any other case gets an icon-and-title layout when a head image exists, or
     * else a text-only layout. Example: a bean with an empty video, two images and type 10 shows
     * the picture grid, since the image check runs before the type check.
     */
    private void showUrlBean() {
        // A stored clubMap switches the label, which AnalysisNextListener maps to
        // PublishLastActivity.
        if (PreferenceHelper.getObject("clubMap") != null) {
            tvNext.setText("下一步");
        }
        etTransferAuthor.setText(urlBean.getAuthor());
        etTransferFrom.setText(urlBean.getSource());
        // Cleared first so a repeated call replaces the old content view instead of stacking
        // another on top of it.
        flTransferContent.removeAllViews();
        // 根据urlBean的返回情况，填充对应的数据
        if (!TextUtils.isEmpty(urlBean.getVideo())) {
            View contentView = View.inflate(this, R.layout.view_publish_video, null);
            flTransferContent.addView(contentView);
            TextView tvInfo = contentView.findViewById(R.id.tv_publish_info);
            GVideoView videoView = contentView.findViewById(R.id.gvv_video);
            tvInfo.setText(urlBean.getTitle());
            // The head image is used as the video cover.
            ImageLoader2.getInstance().displayCover(this, urlBean.getHeadImg(), videoView.getCoverIv());
        } else {
            // A null list and an empty list both fall through to the type checks.
            if (urlBean.getImgList() != null && urlBean.getImgList().size() != 0) {
                View contentView = View.inflate(this, R.layout.view_content_relay_picture, null);
                flTransferContent.addView(contentView);
                TextView tvContent = contentView.findViewById(R.id.tv_content_picture_info);
                NineGridView pictureView = contentView.findViewById(R.id.ngv_content_picture);
                tvContent.setText(urlBean.getTitle());
                // The list checked above only gates this branch; the grid entries come from
                // getImgListObject. An isGif value of 1 marks a gif.
                List<ImageBean> imageBeanList = urlBean.getImgListObject();
                ArrayList<ImageInfo> imageList = new ArrayList<>();
                for (ImageBean imgBean : imageBeanList) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(imgBean.getImgLarge());
                    info.setThumbnailUrl(imgBean.getImgSmall());
                    info.setIsLong(imgBean.getIsLong());
                    info.setGif(imgBean.getIsGif() == 1);
                    imageList.add(info);
                }
                pictureView.setAdapter(new NineGridViewClickAdapter(this, imageList));
            } else {
                if (urlBean.getType() == 11) {
                    // 今日头条
                    View contentView = View.inflate(this, R.layout.view_content_relay_toutiao, null);
                    flTransferContent.addView(contentView);
                    ImageView ivIcon = contentView.findViewById(R.id.iv_content_toutiao_icon);
                    TextView tvContent = contentView.findViewById(R.id.tv_content_toutiao_info);
                    ImageLoader2.getInstance().displayIcon(urlBean.getHeadImg(), ivIcon);
                    tvContent.setText(urlBean.getTitle());
                } else if (urlBean.getType() == 10) {
                    // 纯链接
                    View contentView = View.inflate(this, R.layout.view_content_relay_url, null);
                    flTransferContent.addView(contentView);
                    TextView tvContent = contentView.findViewById(R.id.tv_content_url_info);
                    ImageView ivIcon = contentView.findViewById(R.id.iv_content_url_icon);
                    ImageLoader2.getInstance().displayIcon(urlBean.getHeadImg(), ivIcon);
                    tvContent.setText(urlBean.getTitle());
                } else {
                    // 其他链接
                    if (!TextUtils.isEmpty(urlBean.getHeadImg())) {
                        View contentView = View.inflate(this, R.layout.view_content_relay_other, null);
                        flTransferContent.addView(contentView);
                        TextView tvContent = contentView.findViewById(R.id.tv_content_other_info);
                        ImageView ivIcon = contentView.findViewById(R.id.iv_content_other_icon);
                        tvContent.setText(urlBean.getTitle());
                        ImageLoader2.getInstance().displayImage(this, urlBean.getHeadImg(), ivIcon);
                    } else {
                        View contentView = View.inflate(this, R.layout.view_relay_text, null);
                        flTransferContent.addView(contentView);
                        TextView tvContent = contentView.findViewById(R.id.tv_transfer_text);
                        tvContent.setText(urlBean.getTitle());
                    }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bolds the author text while the field has content and returns it to normal weight once the
     * field is emptied.
     */
    @OnTextChanged(value = R.id.et_transfer_author, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedAuthor() {
        TextPaint paint = etTransferAuthor.getPaint();
        if (!TextUtils.isEmpty(etTransferAuthor.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
    }

    /**
     * Same bold toggle, applied to the source field.
     */
    @OnTextChanged(value = R.id.et_transfer_from, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedFrom() {
        TextPaint paint = etTransferFrom.getPaint();
        if (!TextUtils.isEmpty(etTransferFrom.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
    }

    /**
     * Closes this screen on the string "FINISH" and ignores other strings. Sticky mode lets a
     * FINISH posted before registration still reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFinishEvent(String str) {
        if (str.equals("FINISH")) {
            finish();
        }
    }
}

/*
 * Full-width dialog that previews content about to be relayed, with cancel and publish buttons.
 * The caller must call setTransferBean before the dialog is first shown, because onCreate builds
 * the views through initViews and showContent, which read that bean; a null bean fails there.
 * showContent chooses one preview layout by checking the bean in a fixed order: video, image list,
 * headline type, URL type, head image, and otherwise plain text. The content frame is then given a
 * rounded outline.
 */
package com.tordalio.fansclub.module.publish;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ImageBean;
import com.tordalio.fansclub.entity.TransferUrlBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.jallerex.gvideoplayer.view.GVideoView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class CopyContentDialog extends Dialog {

    /**
     * Kept for inflating the preview layouts and for image loading.
     */
    Context context;
    ImageButton btnCancel;
    FrameLayout contentContainer;
    Button btnPublish;

    /**
     * The content being previewed; it is read only when the views are built.
     */
    TransferUrlBean transferBean;

    public CopyContentDialog(@NonNull Context context) {
        // Uses the MyDialog theme instead of the default dialog style.
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * Needs API 21 because setOutlineProvider exists only from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showContent() {
        // Old children are cleared first, so a second call does not stack two previews in the
        // frame.
        contentContainer.removeAllViews();

        // The order of checks decides the layout: a bean with both a video and images shows only
        // the video, and the headline and URL layouts apply only when there is no video and no
        // image list.
        if (!TextUtils.isEmpty(transferBean.getVideo())) {
            View view = View.inflate(context, R.layout.view_publish_video, null);
            contentContainer.addView(view);
            TextView tv_publish_info = (TextView) view.findViewById(R.id.tv_publish_info);
            GVideoView gvv_video = (GVideoView) view.findViewById(R.id.gvv_video);
            tv_publish_info.setText(transferBean.getTitle());
            // The cover image is loaded with a color-filter transformation over it.
            ImageLoader2.getInstance().loadImage(context, transferBean.getHeadImg(), gvv_video.getCoverIv(), new ColorFilterTransformation(422194234));
        } else if (transferBean.getImgList() != null && transferBean.getImgList().size() != 0) {
            View view = View.inflate(context, R.layout.view_content_relay_picture, null);
            contentContainer.addView(view);
            TextView tv_content_picture_info = (TextView) view.findViewById(R.id.tv_content_picture_info);
            NineGridView ngv_content_picture = (NineGridView) view.findViewById(R.id.ngv_content_picture);
            tv_content_picture_info.setText(transferBean.getTitle());
            // Each image's large URL, small URL and gif flag are copied into the nine-grid's
            // ImageInfo list; the click adapter handles taps on the grid.
            List<ImageBean> images = transferBean.getImgListObject();
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (ImageBean bean : images) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(bean.getImgLarge());
                info.setThumbnailUrl(bean.getImgSmall());
                // Only an isGif value of exactly 1 marks a GIF; any other value counts as a still
                // image.
                info.setGif(1 == bean.getIsGif());
                imageInfo.add(info);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, imageInfo);
            ngv_content_picture.setAdapter(adapter);
        } else if (transferBean.getType() == PublishConstants.TYPE_TOUTIAO) {
            View view = View.inflate(context, R.layout.view_content_relay_toutiao, null);
            contentContainer.addView(view);
            ImageView iv_content_toutiao_icon = (ImageView) view.findViewById(R.id.iv_content_toutiao_icon);
            TextView tv_content_toutiao_info = (TextView) view.findViewById(R.id.tv_content_toutiao_info);
            ImageLoader2.getInstance().loadImage(context, transferBean.getHeadImg(), iv_content_toutiao_icon, new ColorFilterTransformation(422194234));
            tv_content_toutiao_info.setText(transferBean.getTitle());
        } else if (transferBean.getType() == PublishConstants.TYPE_URL) {
            View view = View.inflate(context, R.layout.view_content_relay_url, null);
            contentContainer.addView(view);
            TextView tv_content_url_info = (TextView) view.findViewById(R.id.tv_content_url_info);
            ImageView iv_content_url_icon = (ImageView) view.findViewById(R.id.iv_content_url_icon);
            ImageLoader2.getInstance().loadImage(context, transferBean.getHeadImg(), iv_content_url_icon, new ColorFilterTransformation(422194234));
            tv_content_url_info.setText(transferBean.getTitle());
        } else if (!TextUtils.isEmpty(transferBean.getHeadImg())) {
            View view = View.inflate(context, R.layout.view_content_relay_other, null);
            contentContainer.addView(view);
            TextView tv_content_other_info = (TextView) view.findViewById(R.id.tv_content_other_info);
            ImageView iv_content_other_icon = (ImageView) view.findViewById(R.id.iv_content_other_icon);
            tv_content_other_info.setText(transferBean.getTitle());
            ImageLoader2.getInstance().loadImage(context, transferBean.getHeadImg(), iv_content_other_icon, new ColorFilterTransformation(422194234));
            //加载图片
            ImageLoader2.getInstance().loadImage(context, transferBean.getHeadImg(), iv_content_other_icon);
        } else {
            // With no video, images, known type or head image, only the title text is shown.
            View view = View.inflate(context, R.layout.view_relay_text, null);
            contentContainer.addView(view);
            TextView tv_transfer_text = (TextView) view.findViewById(R.id.tv_transfer_text);
            tv_transfer_text.setText(transferBean.getTitle());
        }

        /**加入圆角**/
        contentContainer.setOutlineProvider(new RoundRectOutlineProvider(this));
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void initViews() {
        btnCancel = (ImageButton) findViewById(R.id.btn_copy_cancel);
        contentContainer = (FrameLayout) findViewById(R.id.fl_copy_content);
        btnPublish = (Button) findViewById(R.id.btn_copy_publish);
        showContent();
        // Both listeners receive this dialog, so they can act on it when tapped.
        btnCancel.setOnClickListener(new LinkDialogCancelListener(this));
        btnPublish.setOnClickListener(new LinkDialogConfirmListener(this));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_copy);
        // The window width is set to the display width in pixels; the height keeps its existing
        // value.
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth();
        this.getWindow().setAttributes(lp);
        initViews();
    }


    /**
     * Only stores the bean. The preview is built from it in onCreate, so setting a new bean after
     * the dialog has been created does not redraw it.
     */
    public void setTransferBean(TransferUrlBean transferBean) {
        this.transferBean = transferBean;
    }
}

/*
 * Binds each comment of a moment into an item_comment row: avatar, name, time, like count, text,
 * an optional attached image in a NineGridViewWrapper, and an optional quote of the parent
 * comment. Per-row behaviour is handled by small listener objects built during binding, which hold
 * this adapter and the row's comment and call back into previewImage or use its context.
 * previewImage turns one ImagesObjectBean into the single-item list that ImagePreviewActivity is
 * given, using the tapped view's size and window position minus the status bar height from
 * getStatusBarHeight.
 */
package com.tordalio.fansclub.module.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.CommentBean;
import com.tordalio.fansclub.entity.ImagesObjectBean;
import com.tordalio.fansclub.util.SpanUtil;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridViewWrapper;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<CommentBean.CommentListBean> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, final int i) {
        final BaseViewHolder holder = baseViewHolder;
        // items is the inherited list, and position i must fall inside it.
        final CommentBean.CommentListBean commentListBean = items.get(i);
        TextView tvname = holder.findView(R.id.tv_pinglun_name);
        TextView tvupdate = holder.findView(R.id.tv_pinglun_update);
        TextView tvzannum = holder.findView(R.id.tv_pinglun_zan_num);
        TextView tvexplain = holder.findView(R.id.tv_pinglun_explain);
        TextView tvcomment = holder.findView(R.id.tv_pinglun_comment);
        ImageView ivhead = holder.findView(R.id.iv_pinglun_head);
        ImageView ivzan = holder.findView(R.id.iv_pinglun_zan);
        LinearLayout llzan = holder.findView(R.id.ll_comment_zan);
        NineGridViewWrapper nrvwrapper = holder.findView(R.id.criv_img_comment);
        ImageLoader2.getInstance().loadImage(commentListBean.getHeadImgSmall(), ivhead);
        tvname.setText(commentListBean.getUserName());
        tvupdate.setText(commentListBean.getPassedTime());
        // Appending "" turns the int into text; passing the int straight to setText would be read
        // as a string resource id.
        tvzannum.setText(commentListBean.getLikeNum() + "");
        tvexplain.setText(commentListBean.getContent());
        // Rows are recycled, so both branches set visibility explicitly; without the GONE branch a
        // reused row would keep the previous comment's image.
        if (commentListBean.getImage() != null) {
            nrvwrapper.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImageUrl(commentListBean.getImage().getImgSmall(), nrvwrapper);
            // The label is reset first so a recycled row loses an old tag; a long image wins over
            // GIF when both flags are 1.
            nrvwrapper.setMsg("");
            if (commentListBean.getImage().getIsLong() == 1) {
                nrvwrapper.setMsg("长图");
            } else if (commentListBean.getImage().getIsGif() == 1) {
                nrvwrapper.setMsg("GIF");
            }

            nrvwrapper.setOnClickListener(new NineGridImageClickListener(this, nrvwrapper, commentListBean));
        }
        else{
            nrvwrapper.setVisibility(View.GONE);
        }
        if (commentListBean.getParentComment() != null) {
            // Asks the parent not to intercept touches, and LinkMovementMethod lets taps reach
            // ClickableSpans in the quote, such as CommentImageSpan.
            tvcomment.getParent().requestDisallowInterceptTouchEvent(true);
            tvcomment.setMovementMethod(LinkMovementMethod.getInstance());
            tvcomment.setVisibility(View.VISIBLE);
            // The quote reads "@name：content" with a full-width colon, and
            // SpanUtil.createSpannable also gets the parent author's id.
            String text = "@" + commentListBean.getParentComment().getUserName() + "：" + commentListBean.getParentComment().getContent();
            SpannableStringBuilder builder = SpanUtil.createSpannable(commentListBean.getParentComment().getUserId(), text, context, tvcomment);
            // For a quoted image a five-character marker is appended. Its first character is
            // replaced by the image icon, and the click span and dark colour cover all five. For
            // example, a 12-character quote grows to 17: the icon covers index 12, and the click
            // and colour spans cover 12 to 17.
            if (commentListBean.getParentComment().getImage() != null) {
                builder.append("请查看图片");
                builder.setSpan(new ImageSpan(context, R.drawable.ic_icon_comment_img), builder.length() - 5, builder.length() - 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new CommentImageSpan(this, tvcomment, commentListBean), builder.length() - 5, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2A2C3A")), builder.length() - 5, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvcomment.setText(builder);
        }
        else{
            tvcomment.setVisibility(View.GONE);
        }
        ivhead.setOnClickListener(new AvatarClickListener(this, commentListBean));
        // isLike 1 shows the red icon and red count, and any other value shows the grey state.
        // LikeCallback2 and UnlikeCallback2 apply the same icon and colour pairs after a server
        // reply.
        if (commentListBean.getIsLike() == 1) {
            ivzan.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_zan));
            tvzannum.setTextColor(0xFFEB2113);
        } else {
            ivzan.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_pinglun_not_zan));
            tvzannum.setTextColor(0xFFBBBCCD);
        }
        // The icon and count views go straight to the listener so its callbacks can update this
        // row without rebinding it.
        llzan.setOnClickListener(new LikeClickListener2(this, commentListBean, ivzan, tvzannum));
    }

    /**
     * Builds a one-item preview list from the image's thumbnail and large URLs, its flags, and the
     * view's size and window position, so the preview can start from where the view sits.
     * CURRENT_ITEM 0 selects that single item.
     */
    void previewImage(View imageView, ImagesObjectBean image) {
        // 图片预览地址集合
        List<ImageInfo> imageInfo = new ArrayList<>();
        ImageInfo tmp = new ImageInfo();
        tmp.setIsLong(image.getIsLong());
        tmp.setGif(image.getIsGif() == 1);
        tmp.setBigImageUrl(image.getImgLarge());
        tmp.setThumbnailUrl(image.getImgSmall());
        tmp.imageViewWidth = imageView.getWidth();
        tmp.imageViewHeight = imageView.getHeight();
        int[] points = new int[2];
        imageView.getLocationInWindow(points);
        tmp.imageViewX = points[0];
        // Y is made relative to the area below the status bar. If getStatusBarHeight fails it
        // returns -1, so a window Y of 300 becomes 301.
        tmp.imageViewY = points[1] - getStatusBarHeight(context);
        imageInfo.add(tmp);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The list is an ArrayList, which is Serializable, so this cast holds.
        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
        bundle.putInt("CURRENT_ITEM", 0);
        intent.putExtras(bundle);
        // The next line casts context to Activity to turn off the transition, so this adapter
        // needs an Activity context or that cast throws ClassCastException.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Finds the platform's internal status_bar_height dimension id by reflection and resolves it
     * to pixels through the given context's resources. Any failure, such as a missing class or
     * field, is caught and printed, and the method returns -1.
     */
    public int getStatusBarHeight(Context context) {
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, which is read as text and parsed back to an int
            // before the lookup.
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }
}

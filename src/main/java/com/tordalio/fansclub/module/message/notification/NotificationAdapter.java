/*
 * Binds notification entries to rows of the item_notification layout through the base recycler
 * adapter, which supplies the items list and the holder's view lookups. Each bind fills the
 * sender's avatar, name, action text and elapsed time. It then shows exactly one of two views for
 * the concerned moment.
 */
package com.tordalio.fansclub.module.message.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.NotificationBean;

/**
 * One row per notification: who did it, what they did and when, and the moment it concerns,
 * shown by its picture or, without one, by its text.
 */
public class NotificationAdapter extends BaseRecyclerAdapter<NotificationBean.MessageListBean> {

    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_notification;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        // position indexes straight into items, so it must be a data position within the list's
        // size.
        NotificationBean.MessageListBean item = items.get(position);
        holder.loadImage(R.id.iv_item_notification_head, item.getFromHeadImgSmall());
        holder.getTextView(R.id.tv_item_notification_name).setText(item.getFromUserName());
        holder.getTextView(R.id.tv_item_notification_content).setText(item.getContent());
        holder.getTextView(R.id.tv_item_notification_time).setText(item.getPassedTime());
        ImageView momentImg = holder.getImageView(R.id.iv_item_notification_img);
        TextView momentText = holder.getTextView(R.id.tv_item_notification_from);
        // A non-empty small image wins: the image view shows and the text hides, while null or ""
        // falls to the text branch. Both visibilities are set on every bind because a recycled row
        // still carries the state of the item it showed before.
        if (!TextUtils.isEmpty(item.getFromImgSmall())) {
            momentImg.setVisibility(View.VISIBLE);
            momentText.setVisibility(View.GONE);
            holder.loadImage(momentImg, item.getFromImgSmall());
        } else {
            momentImg.setVisibility(View.GONE);
            momentText.setVisibility(View.VISIBLE);
            momentText.setText(item.getFromContent());
        }
    }
}

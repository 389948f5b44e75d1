/*
 * Updates a moment row after the like request sent when LikeClickListener saw isLike as 1. The
 * row's icon and count views are looked up through the view holder when the reply arrives, and the
 * moment's isLike and likeNum fields are rewritten to follow the server's getAfter() value.
 */
package com.tordalio.fansclub.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.CallBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class LikeCallback extends BusinessCallback {
    final LikeClickListener owner;

    LikeCallback(LikeClickListener likeClickListener, BaseView view) {
        super(view);
        this.owner = likeClickListener;
    }

    @Override
    public void onSuccess(Object response) {
        ImageView imageView = (ImageView) this.owner.adapter.findView(R.id.iv_res_zan);
        TextView textView = (TextView) this.owner.adapter.findView(R.id.tv_res_zan);
        CallBean bean = (CallBean) response;
        // isLike is set to 0 before the branch whatever getAfter() returns; a value other than 0
        // or 1 leaves the views untouched.
        this.owner.moment.setIsLike(0);
        if (bean.getAfter() == 1) {
            imageView.setImageDrawable(ContextCompat.getDrawable(this.owner.owner.context, R.drawable.icon_liked));
            textView.setTextColor(-1367789);
        } else if (bean.getAfter() == 0) {
            imageView.setImageDrawable(ContextCompat.getDrawable(this.owner.owner.context, R.drawable.icon_like));
            textView.setTextColor(-9671292);
            // The label and the model both drop by one. With likeNum 1 the label becomes 0 and is
            // made INVISIBLE (4), which keeps its space; any other result shows it (0 is VISIBLE).
            textView.setText((this.owner.moment.getLikeNum() - 1) + "");
            this.owner.moment.setLikeNum(this.owner.moment.getLikeNum() - 1);
            if (Integer.parseInt(textView.getText().toString()) == 0) {
                textView.setVisibility(4);
            } else {
                textView.setVisibility(0);
            }
        }
    }
}

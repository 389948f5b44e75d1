/*
 * Updates a follow button from a FollowBean result and records the new state. isFollow 0 shows the
 * follow label with the normal drawable and white text. Values 2 and 1 show the mutual and
 * followed labels, both on background_tag with a hard-coded text color. The value is then written
 * to parent.attitude, with drawables and colors resolved against parent.owner.activity.
 */
package com.tordalio.fansclub.module.detail;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class FollowStatusCallback extends BaseCallback {

    final FollowHandler parent;
    final Button button;

    FollowStatusCallback(FollowHandler p, BaseView view, Button b) {
        super(view);
        parent = p;
        button = b;
    }

    @Override
    public void onSuccess(Object o) {
        FollowBean bean = (FollowBean) o;
        if (bean.getIsFollow() == 0) {
            button.setText("关注");
            button.setBackground(ContextCompat.getDrawable(parent.owner.activity, R.drawable.guanzhu_button_normal));
            button.setTextColor(ContextCompat.getColor(parent.owner.activity, R.color.white));
        } else if (2 == bean.getIsFollow()) {
            button.setText("互相关注");
            button.setBackground(ContextCompat.getDrawable(parent.owner.activity, R.drawable.background_tag));
            button.setTextColor(0xFF6C6D84);
        } else if (1 == bean.getIsFollow()) {
            button.setText("已关注");
            button.setBackground(ContextCompat.getDrawable(parent.owner.activity, R.drawable.background_tag));
            button.setTextColor(0xFF6C6D84);
        }
        // Runs for any value, so an isFollow outside 0, 1 and 2 leaves the button as it was but
        // still stores the value.
        parent.attitude.setIsFollow(bean.getIsFollow());
    }
}

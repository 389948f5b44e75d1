/*
 * Success handler for the bind-status request made in SetBindActivity.onStart. It parses the
 * response text as JSON into a BindInfoBean, writes the WeChat status into the activity's WeChat
 * row and, when a phone is bound, puts the activity's phone into the phone row.
 */
package com.tordalio.fansclub.module.mine.bind;

import android.support.v4.content.ContextCompat;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.BindInfoBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.draleno.corelib.util.JsonUtils;

class BindInfoCallback extends BaseCallback {

    final SetBindActivity activity;

    BindInfoCallback(final SetBindActivity activity, BaseView view) {
        super(view);
        this.activity=activity;
    }

    @Override
    public void onSuccess(Object response) {
        BindInfoBean bindInfoBean = JsonUtils.fromJson(response.toString(), BindInfoBean.class);
        // Only exactly 1 counts as bound. Any other value shows red 未绑定, which is the text the
        // WeChat row's click listener checks before it starts WeChat login.
        if (bindInfoBean.getWeChatBind() == 1) {
            activity.ivBindWx.setTextColor(0xFF2A2C3A);
            activity.ivBindWx.setText("已绑定");
        } else {
            activity.ivBindWx.setTextColor(ContextCompat.getColor(activity,R.color.red));
            activity.ivBindWx.setText("未绑定");
        }
        // For any value other than 1 the phone row keeps whatever onStart wrote. For 1 it shows
        // the phone that onStart read from the stored MineBean.
        if (bindInfoBean.getPhoneBind() == 1) {
            activity.tvBindPhone.setText(activity.phone);
        }

    }
}

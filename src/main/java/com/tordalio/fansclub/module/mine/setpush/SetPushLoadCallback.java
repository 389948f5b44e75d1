/*
 * Receives the current push settings as a SetPushBean and applies them to SetPushActivity. It also
 * owns the five switch listeners, which keep a reference to this callback and reach the activity
 * through its activity field.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.tordalio.fansclub.entity.SetPushBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class SetPushLoadCallback extends BusinessCallback {

    final SetPushActivity activity;

    SetPushLoadCallback(SetPushActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a SetPushBean; any other type throws ClassCastException, and null fails at
        // the first getter.
        SetPushBean setPushBean = (SetPushBean) data;
        // 保存推送设置状态
        activity.isA = setPushBean.isPushOption1();
        activity.isp = setPushBean.isPushOption2();
        activity.isl = setPushBean.isPushOption3();
        activity.isZan = setPushBean.isPushOption5();
        activity.isParty = setPushBean.isPushOption7();
        // 设置按钮初始状态
        activity.sbAttention.setChecked(setPushBean.isPushOption1());
        activity.sbPinglun.setChecked(setPushBean.isPushOption2());
        activity.sbLiao.setChecked(setPushBean.isPushOption3());
        activity.sbZan.setChecked(setPushBean.isPushOption5());
        activity.sbParty.setChecked(setPushBean.isPushOption7());
        // 设置按钮切换监听
        activity.sbAttention.setOnCheckedChangeListener(new AttentionSwitchListener(this));
        activity.sbPinglun.setOnCheckedChangeListener(new PinglunSwitchListener(this));
        activity.sbLiao.setOnCheckedChangeListener(new LiaoSwitchListener(this));
        activity.sbZan.setOnCheckedChangeListener(new ZanSwitchListener(this));
        activity.sbParty.setOnCheckedChangeListener(new PartySwitchListener(this));
    }
}

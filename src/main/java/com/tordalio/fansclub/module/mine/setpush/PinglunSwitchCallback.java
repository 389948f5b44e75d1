/*
 * Records a successful type-2 switch change by copying the requested state into the activity's isp
 * field.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class PinglunSwitchCallback extends BusinessCallback {
    
    final PinglunSwitchListener owner;
    final boolean checked;

    PinglunSwitchCallback(PinglunSwitchListener owner, BaseView baseView, boolean checked) {
        super(baseView);
        this.owner = owner;
        this.checked = checked;
    }

    /**
     * Because checked is captured per request, each callback writes the value its own request
     * asked for.
     */
    @Override
    public void onSuccess(Object data) {
        // 保存推送设置状态
        owner.callback.activity.isp = checked;
    }
}

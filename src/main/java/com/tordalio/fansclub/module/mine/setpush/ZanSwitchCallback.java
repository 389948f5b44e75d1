/*
 * Saves the type-5 switch state into the activity's isZan field when the server accepts the
 * change.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ZanSwitchCallback extends BusinessCallback {
    
    final ZanSwitchListener owner;
    final boolean checked;

    ZanSwitchCallback(ZanSwitchListener owner, BaseView baseView, boolean checked) {
        super(baseView);
        this.owner = owner;
        this.checked = checked;
    }

    /**
     * The value written is the one captured when ZanSwitchListener made the request.
     */
    @Override
    public void onSuccess(Object data) {
        // 保存推送设置状态
        owner.callback.activity.isZan = checked;
    }
}

/*
 * Stores the new type-3 switch state in the activity's isl field once the server accepts the
 * change.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class LiaoSwitchCallback extends BusinessCallback {
    
    final LiaoSwitchListener owner;
    final boolean checked;

    LiaoSwitchCallback(LiaoSwitchListener owner, BaseView baseView, boolean checked) {
        super(baseView);
        this.owner = owner;
        this.checked = checked;
    }

    /**
     * The state saved is the checked value captured when the listener built this callback, not
     * anything read from data.
     */
    @Override
    public void onSuccess(Object data) {
        // 保存推送设置状态
        owner.callback.activity.isl = checked;
    }
}

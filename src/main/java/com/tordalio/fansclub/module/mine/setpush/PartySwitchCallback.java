/*
 * Stores the requested type-7 switch state in the activity's isParty field after a successful
 * server update.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class PartySwitchCallback extends BusinessCallback {
    
    final PartySwitchListener owner;
    final boolean checked;

    PartySwitchCallback(PartySwitchListener owner, BaseView baseView, boolean checked) {
        super(baseView);
        this.owner = owner;
        this.checked = checked;
    }

    /**
     * Writing here, not in the listener, keeps isParty equal to what the server last accepted.
     */
    @Override
    public void onSuccess(Object data) {
        // 保存推送设置状态
        owner.callback.activity.isParty = checked;
    }
}

/*
 * Keeps the stored state of the type-1 switch in step with the server: when the update request
 * succeeds, the requested state is copied into the activity.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class AttentionSwitchCallback extends BusinessCallback {

    final AttentionSwitchListener owner;
    final boolean checked;

    AttentionSwitchCallback(AttentionSwitchListener owner, BaseView baseView, boolean checked) {
        super(baseView);
        this.owner = owner;
        this.checked = checked;
    }

    /**
     * isA changes only here and in SetPushLoadCallback, so a request that never succeeds leaves it
     * at its earlier value.
     */
    @Override
    public void onSuccess(Object data) {
        // 保存推送设置状态
        owner.callback.activity.isA = checked;
    }
}

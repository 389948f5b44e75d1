/*
 * A null payload is ignored. Otherwise the notice count is persisted under "noticeNum" and the
 * whole UnreadBean is posted on EventBus. Request failures are not shown to the user.
 */
package com.tordalio.fansclub.module.index;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.UnreadBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.draleno.corelib.util.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * The unread counts: stored for the screens that read them and posted for the message badge.
 */
class UnreadBeanCallback extends BaseCallback<FcBaseBean<UnreadBean>> {
    /**
     * Held but not read in this class.
     */
    final IndexActivity activity;

    UnreadBeanCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<UnreadBean> bean) {
        if (bean.getData() == null) {
            return;
        }
        // Only the notice count is persisted; any other counts reach subscribers only through the
        // event.
        PreferenceHelper.put("noticeNum", bean.getData().getUnreadNoticeNum());
        EventBus.getDefault().post(bean.getData());
    }

    @Override
    protected boolean shouldShowError(Throwable t, int code, String error) {
        // Returning false keeps the base callback from surfacing an error for this background
        // request.
        return false;
    }
}

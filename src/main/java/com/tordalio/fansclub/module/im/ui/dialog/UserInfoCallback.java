/*
 * Handles the member-info reply for ChannelUserDialog: it stores the data first and only then
 * displays the dialog at full window size.
 */
package com.tordalio.fansclub.module.im.ui.dialog;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.jetbrains.annotations.NotNull;

class UserInfoCallback extends BaseCallback<FcBaseBean<UserInfoBean>> {
    final ChannelUserDialog dialog;

    UserInfoCallback(ChannelUserDialog channelUserDialog) {
        dialog = channelUserDialog;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<UserInfoBean> userInfoBean) {
        // Must come before showBase(), because showing runs onCreate, and its bindData reads
        // userInfo.
        dialog.userInfo = userInfoBean.getData();
        try {
            // showBase skips the overridden show(), which would otherwise send the info request
            // again.
            dialog.showBase();
            VdsAgent.showDialog(dialog);
            // Sizing is done after showing, once the window exists; errors are printed rather than
            // thrown.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

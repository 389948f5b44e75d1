/*
 * Wires the buttons of the logout popup after CustomPopup inflates its content. Each button
 * listener is given this object so it can reach SettingActivity's mPopupWindow.
 */
package com.tordalio.fansclub.module.mine;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class LogoutPopupListener implements CustomPopup.PopupShowListener {
    final SettingActivity activity;

    LogoutPopupListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentInflated(View rootView, int layoutResId) {

        //当布局文件为window_logout时才为里面的控件添加点击事件
        if (layoutResId == R.layout.window_logout) {
            View tv_logout_confirm = rootView.findViewById(R.id.tv_logout);
            View tv_logout_cancel = rootView.findViewById(R.id.rl_logout_cancel);

            //确定退出登录点击事件
            tv_logout_confirm.setOnClickListener(new LogoutConfirmClickListener(this));
            //取消退出登录点击事件
            tv_logout_cancel.setOnClickListener(new CancelLogoutClickListener(this));
        }
    }
}

/*
 * Handles toggles of the type-2 switch. It compares the new position with isp and sends only real
 * changes to the server, and PinglunSwitchCallback updates isp when the server confirms.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.tordalio.fansclub.api.ClubRepository;
import com.suke.widget.SwitchButton;

class PinglunSwitchListener implements SwitchButton.OnCheckedChangeListener {

    final SetPushLoadCallback callback;

    @SuppressWarnings("WeakerAccess")
    PinglunSwitchListener(SetPushLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // isp holds the last state the server confirmed. A toggle that matches it, such as off
        // while isp is false, sends no request.
        if (isChecked != callback.activity.isp) {
            // The state is sent as the text "true" or "false".
            String status;
            if (isChecked) {
                status = "true";
            } else {
                status = "false";
            }

            //status	true	boolean	是	开启，关闭
            //type	2	Int	是	推送类型：
            //                          1：关注通知
            //                          2：评论通知
            //                          3：聊聊有消息时通知
            //                          5：聊聊中有说话赞
            //                          7：线下活动推送
            ClubRepository.getInstance().setTurnNoticeSwitch(2, status, new PinglunSwitchCallback(this, null, isChecked));
        }
    }
}

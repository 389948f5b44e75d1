/*
 * Turns user toggles of the type-1 switch into server requests. Each request is sent through
 * ClubRepository with an AttentionSwitchCallback, which carries the requested state and writes it
 * back once the request succeeds.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.tordalio.fansclub.api.ClubRepository;
import com.suke.widget.SwitchButton;

class AttentionSwitchListener implements SwitchButton.OnCheckedChangeListener {

    final SetPushLoadCallback callback;

    @SuppressWarnings("WeakerAccess")
    AttentionSwitchListener(SetPushLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The request is skipped when the toggle matches the last confirmed state. For example,
        // with isA true, a toggle that lands on checked sends nothing.
        if (isChecked != callback.activity.isA) {
            // The server takes the state as the text "true" or "false", not as a boolean.
            String status;
            if (isChecked) {
                status = "true";
            } else {
                status = "false";
            }

            //status	true	boolean	是	开启，关闭
            //type	1	Int	是	推送类型：
            //                          1：关注通知
            //                          2：评论通知
            //                          3：聊聊有消息时通知
            //                          5：聊聊中有说话赞
            //                          7：线下活动推送
            ClubRepository.getInstance().setTurnNoticeSwitch(1, status, new AttentionSwitchCallback(this, null, isChecked));
        }
    }
}

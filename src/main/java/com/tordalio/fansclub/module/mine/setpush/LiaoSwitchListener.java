/*
 * Listens to the type-3 switch. When its position differs from the activity's isl, it sends the
 * new state to the server, and LiaoSwitchCallback records that state when the request succeeds.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.tordalio.fansclub.api.ClubRepository;
import com.suke.widget.SwitchButton;

class LiaoSwitchListener implements SwitchButton.OnCheckedChangeListener {

    final SetPushLoadCallback callback;

    @SuppressWarnings("WeakerAccess")
    LiaoSwitchListener(SetPushLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // This guard against isl keeps a switch that already matches the confirmed state from
        // sending a repeat request. With isl false and the switch turned off, nothing is sent.
        if (isChecked != callback.activity.isl) {
            // The status text is either "true" or "false".
            String status;
            if (isChecked) {
                status = "true";
            } else {
                status = "false";
            }

            //status	true	boolean	是	开启，关闭
            //type	3	Int	是	推送类型：
            //                          1：关注通知
            //                          2：评论通知
            //                          3：聊聊有消息时通知
            //                          5：聊聊中有说话赞
            //                          7：线下活动推送
            ClubRepository.getInstance().setTurnNoticeSwitch(3, status, new LiaoSwitchCallback(this, null, isChecked));
        }
    }
}

/*
 * Handles notification broadcasts. It first dismisses the notification whose id arrived in the
 * type extra. For a click, it reads the pushed payload from a bundle and picks the activity named
 * by the payload's redirection page, putting the ids that screen needs into extras. It then
 * reports the click to the push SDK and starts that activity. A cancel broadcast does nothing
 * beyond the dismissal.
 */
package com.tordalio.fansclub;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tordalio.fansclub.entity.PushBean;
import com.tordalio.fansclub.manager.NotificationJumpManager;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.tordalio.fansclub.module.club.recommend.ClubRecommendActivity;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.igexin.sdk.PushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Extra that carries the notification id to cancel; when it is absent the value is -1 and
     * nothing is cancelled.
     */
    public static final String EXTRA_TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int type = intent.getIntExtra(EXTRA_TYPE, -1);

        if (type != -1) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context
                    .NOTIFICATION_SERVICE);
            // Removes the notification that was posted under this id.
            manager.cancel(type);
        }
        if (action.equals("notification_clicked")) {
            String taskId = intent.getStringExtra("taskid");
            String msgId = intent.getStringExtra("messageid");
            Bundle bundle = intent.getBundleExtra("MESSAGE");
            // The payload travels as a Serializable inside a bundle extra, and both the bundle and
            // the object are keyed MESSAGE.
            PushBean pushBean = (PushBean) bundle.getSerializable("MESSAGE");
            Intent intentTo = new Intent();

            // A missing payload ends handling without launching anything or sending feedback; the
            // notification was already cancelled above.
            if (null == pushBean) {
                return;
            } else {
                // Type 1 payloads open nothing here; every other type is routed by its redirection
                // page name.
                if (pushBean.getType() == 1) {

                } else {
                    // Each page name selects a target activity and the extras it reads; for
                    // example, clubDetail sends clubId to ClubPageActivity.
                    if (pushBean.getRedirection().getPage().equals("clubDetail")) {
                        intentTo.putExtra("clubId", pushBean.getRedirection().getParams().getClubId());
                        intentTo.setClass(context, ClubPageActivity.class);
                    } else if (pushBean.getRedirection().getPage().equals("userHome")) {
                        // The user id is passed under the personInfo key, not userId.
                        intentTo.putExtra("personInfo", pushBean.getRedirection().getParams().getUserId());
                        intentTo.setClass(context, PersonPageActivity.class);
                    } else if (pushBean.getRedirection().getPage().equals("clubList")) {
                        intentTo.setClass(context, ClubRecommendActivity.class);
                    } else if (pushBean.getRedirection().getPage().equals("attentionList")) {
                        intentTo.setClass(context, MessageActivity.class);
                    }else if (pushBean.getRedirection().getPage().equals("momentDetail")){
                        intentTo.putExtra("momentId",pushBean.getRedirection().getParams().getMomentId());
                        intentTo.setClass(context, DetailsActivity.class);
                    }else if (pushBean.getRedirection().getPage().equals("otherWebsite")){
                        intentTo.putExtra("url",pushBean.getRedirection().getParams().getUrl());
                        intentTo.setClass(context, CommonWebviewActivity.class);
                    } else if (pushBean.getRedirection().getPage().equals("notification")) {
                        // MessageActivity receives type 2 here and type 1 for friendsList, while
                        // attentionList passes no type extra.
                        intentTo.putExtra("type", 2);
                        intentTo.setClass(context, MessageActivity.class);
                    } else if (pushBean.getRedirection().getPage().equals("singleChat")) {
                        intentTo.putExtra("account", pushBean.getRedirection().getParams().getOutId());
                        intentTo.setClass(context, NIMChatActivity.class);
                    } else if (pushBean.getRedirection().getPage().equals("teamChat")) {
                        // The home screen opens the team-chat dialog (ChatDialogUtils) for its groupChat extra.
                        intentTo.putExtra("groupChat", pushBean.getRedirection().getParams().getTeamId());
                        intentTo.setClass(context, IndexActivity.class);
                    } else if ("friendsList".equals(pushBean.getRedirection().getPage())) {
                        intentTo.putExtra("type", 1);
                        intentTo.setClass(context, MessageActivity.class);
                    } else if ("chatRoomFriendNotice".equals(pushBean.getRedirection().getPage())) {
                        // The chat-room notice is packed into a JSON string. That string is passed
                        // both as the jumpAction extra and as NotificationJumpManager's jump
                        // target.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("page", "chatRoomFriendNotice");
                            json.put("userName", pushBean.getRedirection().getParams().getUserName());
                            json.put("headImgSmall", pushBean.getRedirection().getParams().getHeadImgSmall());
                            json.put("roomId", pushBean.getRedirection().getParams().getRoomId());
                            intentTo.putExtra("jumpAction", json.toString());
                            NotificationJumpManager.getInstance().setJumpTarget(json.toString());
                            intentTo.setClass(context, IndexActivity.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                    }else {
                        // Any page name not matched above falls back to IndexActivity.
                        intentTo.setClass(context, IndexActivity.class);
                    }
                    // A receiver's context is not an activity, so starting one from it needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intentTo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Reports the click for this task id and message id to the push service with
                    // action code 90100. This happens before the activity is started.
                    PushManager.getInstance().sendFeedbackMessage(context, taskId, msgId, 90100);
                    context.startActivity(intentTo);
                }
            }
        } else if (action.equals("notification_cancelled")) {
        }

    }
}

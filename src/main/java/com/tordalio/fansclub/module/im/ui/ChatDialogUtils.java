/*
 * Shows a team card dialog built from data fetched over the network. Both convenience methods
 * funnel into showDialogWithOptions, which looks the team up by the given string and builds an
 * AlertDialog from the result only once that lookup succeeds. The join button runs join, which
 * adds the stored user to the team, shows a toast and then reports true to the optional callback.
 */
package com.tordalio.fansclub.module.im.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.ToastUtils2;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.TeamBean;

/**
 * 消息操作弹出框
 */
public class ChatDialogUtils {
    /**
     * 默认Dialog
     */
    public static void showDialog(Context activity, String message, boolean dismiss,
                                  ResultCallback<Boolean> callback) {
        // An empty title means the dialog title falls back to the team name.
        ChatDialogUtils.showDialogWithOptions(activity, "", message, dismiss, callback, false);
    }

    /**
     * 仅显示信息
     */
    public static void showSimpleDialog(Context activity, String message) {
        // No callback here, so joining from this dialog only shows the toast.
        ChatDialogUtils.showDialogWithOptions(activity, "", message, false, null, false);
    }

    /**
     * All dialog variants pass through here with the title, message, callback and cancelable flag.
     * The callers pass a team's id as the message: the team is fetched and shown with its notice,
     * a join button (the callback hears true once joined) and its info page.
     */
    public static void showDialogWithOptions(Context activity, String title, String message,
                                             boolean showPost, ResultCallback<Boolean> callback, boolean cancelable) {
        // The dialog is built inside the success callback, so nothing shows if the lookup fails;
        // the message string is used as the team id.
        ClubRepository.getInstance().getTeamInfo(message, new BusinessCallback(null) {
            @Override
            public void onSuccess(Object result) {
                TeamBean team = (TeamBean) result;
                new AlertDialog.Builder(activity)
                        .setTitle(TextUtils.isEmpty(title) ? team.getTeamName() : title)
                        .setMessage(TextUtils.isEmpty(team.getAnnouncement()) ? "暂无群公告" : team.getAnnouncement())
                        .setCancelable(cancelable)
                        .setPositiveButton("加入群聊", (dialog, which) -> join(activity, team, callback))
                        .setNeutralButton("群资料", (dialog, which) -> TeamTalksEditActivity.start(team, false, activity))
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    private static void join(Context activity, TeamBean team, ResultCallback<Boolean> callback) {
        // Reads the current user's saved profile to get the out id that the join request needs.
        MineBean mine = (MineBean) PreferenceHelper.getObject("mineBean");
        ClubRepository.getInstance().addIntoTeam(team.getTeamId(), mine.getOutId(), new BusinessCallback(null) {
            @Override
            public void onSuccess(Object result) {
                ToastUtils2.showToast(activity, "已加入群聊：" + team.getTeamName());
                // The callback is optional; showSimpleDialog passes null.
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }
        });
    }
}

package com.tordalio.fansclub.module.im.ui;

import android.content.Context;

import com.tordalio.fansclub.base.ResultCallback;

/**
 * 消息操作弹出框
 */
public class ChatDialogUtils {
    /**
     * 默认Dialog
     */
    public static void showDialog(Context activity, String message, boolean dismiss,
                                  ResultCallback<Boolean> callback) {
        // Uses an empty title and a dialog that cannot be cancelled.
        ChatDialogUtils.showDialogWithOptions(activity, "", message, dismiss, callback, false);
    }

    /**
     * 仅显示信息
     */
    public static void showSimpleDialog(Context activity, String message) {
        // Uses no callback, no post action and a dialog that cannot be cancelled.
        ChatDialogUtils.showDialogWithOptions(activity, "", message, false, null, false);
    }

    /**
     * All dialog variants pass through here with the title, message, callback and cancelable flag.
     */
    public static void showDialogWithOptions(Context activity, String title, String message,
                                             boolean showPost, ResultCallback<Boolean> callback, boolean cancelable) {
    }
}

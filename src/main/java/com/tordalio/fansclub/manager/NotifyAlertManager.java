/*
 * Prompts the user to turn on push notifications when they are off, with each prompt rate-limited
 * by a timestamp saved through PreferenceHelper. The OPENAPP prompt can show once every 7 days,
 * and the other types share one 5-day window. requestAlert sends each Type to one of the two
 * checks. Each check shows a ChoiceDialog whose action tries a chain of settings intents.
 * launchApp starts the launcher activity of a given package, and openSafeCenter calls it with one
 * fixed package.
 */
package com.tordalio.fansclub.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.module.choice.ChoiceDialog;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.ToastUtils2;

import java.util.List;

public class NotifyAlertManager {

    /**
     * OPENAPP has its own timer. PUBLISH, SENDMESSAGE and CREATEGROUP share KEY_OTHER, so a prompt
     * for any one of them holds back the other two for 5 days.
     */
    public enum Type {
        OPENAPP,
        PUBLISH,
        SENDMESSAGE,
        CREATEGROUP,
    }

    /**
     * Each key stores, in milliseconds, the System.currentTimeMillis value from the last time that
     * prompt was shown.
     */
    private static final String KEY_OPEN_APP = "NOTIFY_ALERT_KEY_OPEN_APP";
    private static final String KEY_OTHER = "NOTIFY_ALERT_KEY_OTHER";

    private enum Instance {
        INSTANCE;
        NotifyAlertManager data;

        Instance() {
            data = new NotifyAlertManager();
        }
    }

    public static NotifyAlertManager getInstance() {
        return Instance.INSTANCE.data;
    }

    private NotifyAlertManager() {
    }

    /**
     * This reflects the app-wide notification switch, not any single channel. If it returns true,
     * both prompts return before reading their timers.
     */
    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * A null activity does nothing. A null type is not OPENAPP, so it goes to maybeAlertOther.
     */
    public void requestAlert(Type type, Activity activity) {
        if (activity == null)
            return;
        if (type == Type.OPENAPP)
            maybeAlertOpenApp(activity);//打开app7天一次的提示
        else
            maybeAlertOther(type, activity);
    }

    private void showPermissionDialog(final Activity activity, String str) {
        new ChoiceDialog(activity, "请开启推送通知", str, "不用了", "去开启", null, (dialog, which) -> {
            Intent localIntent = new Intent();
            //直接跳转到应用通知设置的代码：
            try {
                // On API 26 and above, this opens the app's notification settings page directly.
                if (Build.VERSION.SDK_INT >= 26) {
                    localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    localIntent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid);
                } else if ("MI 6".equals(Build.MODEL)) {
                    localIntent.setAction("com.android.settings/.SubSettings");
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    localIntent.setData(uri);
                } else {
                    // This is the generic path, which opens the app's details page through a
                    // package URI and also passes the package name and uid as extras.
                    localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    localIntent.putExtra("app_package", activity.getPackageName());
                    localIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
                }
                activity.startActivity(localIntent);
            } catch (Exception e) {
                try {
                    activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                } catch (Exception e2) {
                }
                ToastUtils2.showToast(activity, "无法主动打开设置页面,请您自行手动设置.");
            }
        }).show();
    }

    private void maybeAlertOpenApp(final Activity activity) {
        if (isNotificationEnabled(activity)) {
            return;
        }
        // The default of -1 means the prompt has never been shown. now - (-1) is far beyond 7
        // days, so the first call prompts.
        long alertTime = PreferenceHelper.getValue(KEY_OPEN_APP, -1L);
        long nowTime = System.currentTimeMillis();
        // 7 × 86,400,000 = 604,800,000 ms. If the clock moves back before alertTime, the
        // difference is negative and no prompt shows.
        final long projectTime = 7L * 1000 * 60 * 60 * 24;
        if ((nowTime - alertTime) >= projectTime) {
            showPermissionDialog(activity, "FC会不定时送福利哦～开启推送，不会错过当锦鲤的机会～");
            // The time is saved right after the dialog is shown, whatever the user picks, so a
            // dismissed dialog still starts a new 7-day wait.
            PreferenceHelper.put(KEY_OPEN_APP, nowTime);
        }
    }


    private void maybeAlertOther(Type type, final Activity activity) {
        if (isNotificationEnabled(activity)) {
            return;
        }
        long alertTime = PreferenceHelper.getValue(KEY_OTHER, -1L);
        long nowTime = System.currentTimeMillis();
        // 5 × 86,400,000 = 432,000,000 ms.
        final long projectTime = 5L * 1000 * 60 * 60 * 24;
        if ((nowTime - alertTime) >= projectTime) {
            // Any type other than PUBLISH or SENDMESSAGE gets the group-chat text, and that
            // includes a null type.
            String str = null;
            if (type == Type.PUBLISH)
                str = "开启推送，小哥哥小姐姐评论了你会第一时间收到通知哦～";
            else if (type == Type.SENDMESSAGE)
                str = "开启推送，有人回复你或者撩了你都会第一时间收到通知哦～";
            else//创建群
                str = "开启推送，群聊里的重要消息都不会错过哦～";
        showPermissionDialog(activity, str);
            PreferenceHelper.put(KEY_OTHER, nowTime);
        }
    }

    /**
     * 跳转原生安全中心
     */
    private void openSafeCenter(Activity ctx) throws PackageManager.NameNotFoundException {
        // NameNotFoundException reaches the caller when this package is not installed.
        launchApp("com.coloros.safecenter", ctx);
    }

    /**
     * getPackageInfo throws when the package is missing. Each launcher match is logged. next()
     * needs at least one match, because an empty list throws NoSuchElementException. The first
     * match is then started as an explicit component.
     */
    private void launchApp(String packageName, Activity activity) throws PackageManager.NameNotFoundException {
        PackageManager pm = FcApp.getInstance().getPackageManager();
        PackageInfo pi = pm.getPackageInfo(packageName, 0);
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);
        List<ResolveInfo> resolveinfoList = FcApp.getInstance().getPackageManager().queryIntentActivities(resolveIntent, 0);
        Logger.error("PermissionPageManager", "resolveinfoList" + resolveinfoList.size());
        for (int i = 0; i < resolveinfoList.size(); i++) {
            Logger.error("PermissionPageManager", resolveinfoList.get(i).activityInfo.packageName + resolveinfoList.get(i).activityInfo.name);
        }
        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            String packName = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packName, className);
            intent.setComponent(cn);
            activity.startActivity(intent);
        }
    }

}

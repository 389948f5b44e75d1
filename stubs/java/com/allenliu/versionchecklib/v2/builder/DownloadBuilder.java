// Stands in for the update checker versionchecklib (com.allenliu), which is not served. It shows
// the update dialog (the app's own when it supplies one); on commit it downloads the APK with a
// plain HTTP GET into the app's files as <apk name>.apk and tells the user how it went; on cancel
// of a required update it calls the force-update listener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class DownloadBuilder {

    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private String apkName = "update";

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public void executeMission(Context context) {
        if (customVersionDialogListener == null) {
            new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setMessage(uiData.getContent())
                    .setPositiveButton("立即升级", (dialog, which) -> download(context))
                    .setNegativeButton("取消", (dialog, which) -> declined())
                    .setOnCancelListener(dialog -> declined())
                    .show();
            return;
        }
        Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = findButton(dialog, "versionchecklib_version_dialog_commit");
        View cancel = findButton(dialog, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context);
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.cancel());
        }
        dialog.setOnCancelListener(d -> declined());
        dialog.show();
    }

    private static View findButton(Dialog dialog, String idName) {
        Context context = dialog.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void declined() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    /**
     * This stub only saves the APK and shows toasts. The library itself also shows download
     * progress and opens the system installer once the file is complete, which never happens here.
     */
    private void download(Context context) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        File target = new File(app.getFilesDir(), apkName + ".apk");
        Toast.makeText(app, "正在下载新版本", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            boolean ok = fetch(uiData.getDownloadUrl(), target);
            main.post(() -> Toast.makeText(app, ok ? "下载完成" : "下载失败", Toast.LENGTH_LONG).show());
        }, "apk-download").start();
    }

    private static boolean fetch(String url, File target) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(target))) {
                sink.writeAll(response.body().source());
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            target.delete();
            return false;
        }
    }
}

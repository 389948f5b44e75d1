/*
 * Runs once in each process at start-up and sets up shared state in a fixed order. The static
 * instance comes first, then helpers, request tagging, the database and a one-time device uuid.
 * After that come the WeChat API, the IM client and the nine-grid image loader. IM observers are
 * registered only in the main process, judged by matching the current pid's process name against
 * the package name.
 */
package com.tordalio.fansclub.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.draleno.corelib.http.RequestTag;
import com.draleno.corelib.util.AppContext;
import com.draleno.corelib.util.PreferenceHelper;
import com.lzy.ninegrid.NineGridView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.constant.AppKeys;
import com.tordalio.fansclub.db.dao.FcDatabase;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.provider.NIMUserInfoProvider;
import com.tordalio.fansclub.util.ImageDownloader;
import com.tordalio.fansclub.util.StringUtils;
import com.tordalio.fansclub.wxapi.WXShare;

import java.util.List;

/**
 * The application: keeps the app context for code that has no other, and sets up what the code
 * expects at start (shared helpers, request headers, the database, IM and image loading).
 */
public class FcApp extends Application {

    private static FcApp instance;

    /**
     * Null until onCreate has run; set once per process.
     */
    public static IWXAPI wxApi;

    public static FcApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Valid only after onCreate has set instance; before that this call throws a
        // NullPointerException.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that any setup step below which reaches getInstance finds it already set.
        instance = this;
        AppContext.init(this);
        RequestTag.init(this, AppConfig.debug);
        FcDatabase.initialize();
        // A device id that the feeds send along; made once and kept.
        if (TextUtils.isEmpty(PreferenceHelper.get("uuid", "").toString())) {
            // Made only when none is stored, so the same uuid survives later launches.
            PreferenceHelper.put("uuid", StringUtils.generateUuid());
        }
        wxApi = WXAPIFactory.createWXAPI(this, WXShare.appId, true);

        SDKOptions options = new SDKOptions();
        options.appKey = AppKeys.THIRD_PARTY_APP_KEY;
        options.userInfoProvider = NIMUserInfoProvider.getInstance();
        // Initialised in every process, because each process that uses the IM client needs it;
        // only the observer registration below is limited to the main process.
        NIMClient.init(this, IMCore.getInstance().getLoginInfo(), options);
        if (inMainProcess()) {
            IMCore.getInstance().registerObservers();
        }

        // The nine-grid widget loads its images through this loader.
        NineGridView.setImageLoader(new ImageDownloader());
    }

    /**
     * On Android the main process is named after the package, so the entry for our own pid
     * decides. If the list is null or our pid is missing, the method returns true and treats the
     * process as the main one.
     */
    private boolean inMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }
}

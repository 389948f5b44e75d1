/*
 * Builds a static map with two request tags, the app version name and a client description of the
 * app and device, and hands that map out through getTags. init must run before getTags.
 */
package com.draleno.corelib.http;

import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;

public class RequestTag {

    private static HashMap<String,String> tags;

    public static void init(Context ctx, boolean debug)
    {
        // Each call to init replaces the whole map, so calling it again refreshes both values.
        tags=new HashMap<>();
        String versionName = com.draleno.corelib.util.DeviceUtils.getVersionName(ctx);
        Integer versionCode = com.draleno.corelib.util.DeviceUtils.getVersionCode(ctx);
        tags.put("appVersion",versionName);
        // The ABI list loses its brackets; for example, [arm64-v8a, armeabi-v7a] becomes
        // arm64-v8a, armeabi-v7a.
        tags.put("clientInfo",
                "Android;VC=" + versionCode +
                ";CPU="+ Arrays.toString(Build.SUPPORTED_ABIS) .replace("[", "") .replace("]", "")+
                ";Brand="+Build.BRAND+
                ";Model="+Build.MODEL+
                ";SdkInt="+ Build.VERSION.SDK_INT);
    }

    public static HashMap<String,String> getTags()
    {
        // Calling getTags before init throws. The map returned is the shared instance, so any
        // change a caller makes is seen by every later call.
        if(tags==null||tags.size()<=0)
        {
            throw new RuntimeException("RequestTag 未初始化!");
        }
        return tags;
    }
}

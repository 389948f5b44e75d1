/*
 * Reads package facts through PackageManager and reaches the audio and clipboard system services
 * through the given Context; lookups that fail yield empty or zero values instead of throwing.
 */
package com.draleno.corelib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;

/**
 * Facts about the app package and the device.
 */
public class DeviceUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Gives "" when the package lookup failed or no version name is set.
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * 1 when a wired headset is plugged in, 0 when not.
     */
    @SuppressWarnings("deprecation")
    public static int getHeadsetConnectionState(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager counts as no headset.
        return audioManager != null && audioManager.isWiredHeadsetOn() ? 1 : 0;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Flags 0 asks for the basic PackageInfo only; a NameNotFoundException becomes null, which the
     * callers turn into defaults.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

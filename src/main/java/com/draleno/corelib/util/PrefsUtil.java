package com.draleno.corelib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A second preferences file for IM and room state. Values come back in the type of the default
 * given to {@link #get(String, Object)}; a collection of strings is kept as a string set.
 */
public class PrefsUtil {
    /**
     * A separate file from PreferenceHelper's, so the same key in each holds separate values.
     */
    private static final String FILE_NAME = "fansclub_im_prefs";

    private static SharedPreferences prefs() {
        return AppContext.getInstance().getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Collection) {
            // Items become text, so null turns into "null" and equal texts collapse into one
            // entry.
            Set<String> set = new LinkedHashSet<>();
            for (Object item : (Collection<?>) value) {
                set.add(String.valueOf(item));
            }
            editor.putStringSet(key, set);
        } else {
            // Strings, doubles and other objects are stored as their text.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        // Only the set case is converted; any other stored type that differs from the default
        // fails with ClassCastException where the result is used.
        if (defaultValue instanceof LinkedHashSet && value instanceof Set) {
            // A copy, since the set held by the preferences must not be modified.
            return (T) new LinkedHashSet<>((Set<String>) value);
        }
        return (T) value;
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /**
     * Marks the room as blocked for this account; the mark is kept until the app data is cleared.
     */
    public static void setRoomBlocked(String account, String roomId) {
        prefs().edit().putBoolean(blockKey(account, roomId), true).apply();
    }

    public static boolean isRoomBlocked(String account, String roomId) {
        return prefs().getBoolean(blockKey(account, roomId), false);
    }

    private static String blockKey(String account, String roomId) {
        // E.g. account "a1" and room "r7" give "room_blocked_a1_r7".
        return "room_blocked_" + account + "_" + roomId;
    }
}

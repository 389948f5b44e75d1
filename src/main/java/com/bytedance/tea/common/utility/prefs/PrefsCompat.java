/*
 * Finishes a SharedPreferences edit through an implementation picked once, when the class loads.
 * API GINGERBREAD and later use apply, and older levels use commit. Callers go through
 * commitEditor, which ignores a null editor.
 */
package com.bytedance.tea.common.utility.prefs;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsCompat {
    interface EditorAction {
        void write(SharedPreferences.Editor editor);
    }

    static EditorAction impl;

    static {
        // The choice is made once in the static initializer and shared by every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            impl = new PrefsCompat.ApplyImpl();
        } else {
            impl = new PrefsCompat.CommitImpl();
        }
    }

    public static void commitEditor(SharedPreferences.Editor editor) {
        if (editor == null)
            return;
        impl.write(editor);
    }

    static class ApplyImpl implements EditorAction {
        @Override
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public void write(android.content.SharedPreferences.Editor editor) {
            // apply writes to disk asynchronously and reports no result.
            editor.apply();
        }
    }

    static class CommitImpl implements EditorAction {
        @Override
        public void write(android.content.SharedPreferences.Editor editor) {
            // commit writes synchronously, and its boolean result is discarded.
            editor.commit();
        }
    }
}

package com.draleno.corelib.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard control for the chat screens.
 */
public class InputUtils2 {

    public static void showKeyboard(Context context, EditText editText) {
        showKeyboard(context, editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Context context, EditText editText, int flags) {
        // Focus first, as the input method opens for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, flags);
        }
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * True when the visible part of the window is shorter than the window by more than a quarter
     * of its height, which is what an open keyboard does.
     */
    public static boolean isKeyboardShown(Window window) {
        View decor = window.getDecorView();
        int height = decor.getHeight();
        // A decor not yet laid out has height 0 and is reported as no keyboard.
        if (height == 0) {
            return false;
        }
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // E.g. height 2000 with visible bottom 1200: 800 > 500, so shown.
        return height - visible.bottom > height / 4;
    }
}

package com.draleno.corelib.util;

import android.content.Context;
import android.widget.EditText;

/**
 * Keyboard helper for search screens.
 */
public class InputUtils {

    /**
     * Focuses the field and opens the keyboard for it once the field is laid out.
     */
    public static void requestFocusAndShowKeyboard(final EditText editText, final Context context) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Posted so the keyboard is asked for after the field has taken focus and been laid out;
        // an earlier request may be ignored by the input method.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputUtils2.showKeyboard(context, editText);
            }
        });
    }
}

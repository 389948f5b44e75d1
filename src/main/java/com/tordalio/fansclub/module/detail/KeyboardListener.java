/*
 * Switches the bottom bar between two panels when the soft keyboard appears. Normally srlNum is
 * shown and srlSend is hidden. When the activity's isResoult flag is set, the flag is cleared, the
 * keyboard is toggled and srlSend is shown instead.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tordalio.fansclub.util.SoftKeyBoardHelper;

class KeyboardListener implements SoftKeyBoardHelper.SoftKeyBoardChangeListener {
    final DetailsActivity activity;

    KeyboardListener(DetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 键盘显示
     *
     * @param height 键盘的高度
     */
    @Override
    public void onKeyboardShown(int height) {
        // One keyboard-shown event uses up the flag, so only the first show after it is set gets
        // the send panel.
        if (activity.isResoult) {
            activity.isResoult = false;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's state, so with the keyboard just shown this
            // call hides it again.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            activity.srlSend.setVisibility(View.VISIBLE);
            activity.srlNum.setVisibility(View.GONE);
        } else {
            activity.srlSend.setVisibility(View.GONE);
            activity.srlNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 键盘隐藏
     */
    @Override
    public void onKeyboardHidden(int height) {
    }
}

/*
 * Moves the chat input bar in step with the soft keyboard: its bottom margin drops to zero while
 * the keyboard is shown and goes back to the tool height when it hides.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.tordalio.fansclub.util.SoftKeyBoardHelper;

/**
 * 软键盘监听
 */
class ChatKeyboardListener implements SoftKeyBoardHelper.SoftKeyBoardChangeListener {
    final NIMChatActivity activity;

    ChatKeyboardListener(NIMChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int toolHeight) {
        // The cast needs rlBottom to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.rlBottom.getLayoutParams();
        layoutParams.bottomMargin = 0;
        activity.rlBottom.setLayoutParams(layoutParams);
    }

    @Override
    public void onKeyboardHidden(int toolHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.rlBottom.getLayoutParams();
        layoutParams.bottomMargin = toolHeight;
        activity.rlBottom.setLayoutParams(layoutParams);
        // Hiding the keyboard also closes the expression panel if it is open.
        if (activity.llExpression.getVisibility() == View.VISIBLE) {
            activity.llExpression.setVisibility(View.GONE);
        }
    }
}

/*
 * Adjusts the chat room's bottom input area as the soft keyboard appears and disappears, and
 * closes the expression and game panels when it hides.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import android.view.View;
import android.widget.LinearLayout;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.util.SoftKeyBoardHelper;

class KeyboardVisibilityListener implements SoftKeyBoardHelper.SoftKeyBoardChangeListener {
    final ChatRoomActivity activity;

    KeyboardVisibilityListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * keyboardHeight is not used; the bottom margin is simply zeroed while the keyboard is up.
     */
    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // flBottom's parent must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.flBottom.getLayoutParams();
        params.bottomMargin = 0;
        activity.flBottom.setLayoutParams(params);
    }

    @Override
    public void onKeyboardHidden(int bottomMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.flBottom.getLayoutParams();
        params.bottomMargin = bottomMargin;
        activity.flBottom.setLayoutParams(params);
        if (activity.llExpression.getVisibility() == View.VISIBLE) {
            activity.llExpression.setVisibility(View.GONE);
        }
        activity.llGameOperation.setVisibility(View.GONE);
        activity.ivGameStatus.setImageResource(R.drawable.ic_game);
    }
}

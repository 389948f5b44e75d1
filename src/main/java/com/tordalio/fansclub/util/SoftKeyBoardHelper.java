/*
 * Watches a view's visible window height and reports large changes to a listener as keyboard
 * events. attach creates a helper that is kept alive by the global layout listener it registers.
 * The first layout only records a baseline height; after that, any change of more than 200 px is
 * reported and becomes the new baseline.
 */
package com.tordalio.fansclub.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardHelper {

    /**
     * 键盘改变
     */
    public interface SoftKeyBoardChangeListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }

    int lastHeight;
    private View contentView;
    private SoftKeyBoardChangeListener listener;

    private SoftKeyBoardHelper(Activity activity) {
        // For an activity, the decor view is watched, so the visible frame measured is the whole
        // window's.
        contentView = activity.getWindow().getDecorView();
        addLayoutListener();
    }

    private SoftKeyBoardHelper(View contentView) {
        this.contentView = contentView;
        addLayoutListener();
    }

    public static void attach(Activity activity, SoftKeyBoardChangeListener softKeyBoardChangeListener) {
        new SoftKeyBoardHelper(activity).setOnSoftKeyBoardChangeListener(softKeyBoardChangeListener);
    }

    public static void attach(View contentView, SoftKeyBoardChangeListener softKeyBoardChangeListener) {
        new SoftKeyBoardHelper(contentView).setOnSoftKeyBoardChangeListener(softKeyBoardChangeListener);
    }

    private void setOnSoftKeyBoardChangeListener(SoftKeyBoardChangeListener softKeyBoardChangeListener) {
        this.listener = softKeyBoardChangeListener;
    }

    private void addLayoutListener() {

        // 处理键盘弹出高度
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            //判断window大小的变化
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            final int visibleHeight = rect.height();
            System.out.println(visibleHeight + "");

            // Zero means no baseline has been recorded yet, so the first layout pass only stores
            // the height.
            if (lastHeight == 0) {
                lastHeight = visibleHeight;
                return;
            }

            //如果两次高度不一样
            if (lastHeight == visibleHeight) {
                return;
            }
            // A drop of more than 200 px, such as 1800 to 1000, reports onKeyboardHidden(800).
            // Smaller changes leave the baseline untouched, so slow drifts build up until they
            // pass 200.
            if ((lastHeight - visibleHeight) > 200) {
                if (null != listener) {
                    listener.onKeyboardHidden(lastHeight - visibleHeight);
                }
                lastHeight = visibleHeight;
                return;
            }
            if ((visibleHeight - lastHeight) > 200) {
                if (null != listener) {
                    listener.onKeyboardShown(visibleHeight - lastHeight);
                }
                lastHeight = visibleHeight;
            }
        });
    }

}

/*
 * Computes screen coordinates for a popup anchored to a view. The popup is always right-aligned to
 * the screen edge and placed under the anchor, or above it when the space below is shorter than
 * the popup.
 */
package com.tordalio.fansclub.util;

import android.view.View;

import com.luck.picture.lib.tools.ScreenUtils;

public class PopupPositionUtils {
    public static int[] calculatePopupPosition(View anchorView, View popupView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // 检查底部是否够空间显示
        int anchorViewHeight = anchorView.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());

        // 计算弹窗的高度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupView.getMeasuredHeight();

        // 计算弹窗的宽度
        int popupWidth = popupView.getMeasuredWidth();

        // Example: a screen height of 1920 with the anchor's top at 1600 and its height 100 leaves
        // 220 px below, so a 300 px popup goes above at y = 1300.
        boolean isBottom = (screenHeight - location[1] - anchorViewHeight) < popupHeight;
        int[] xyLocation = new int[2];
        if (isBottom) {
            xyLocation[0] = screenWidth - popupWidth;
            xyLocation[1] = location[1] - popupHeight;
        } else {
            xyLocation[0] = screenWidth -  popupWidth;
            xyLocation[1] = location[1] + anchorViewHeight;
        }

        return xyLocation;
    }
}

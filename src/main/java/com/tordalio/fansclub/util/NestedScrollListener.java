/*
 * Callback that receives a NestedScrollView's new and previous horizontal and vertical scroll
 * offsets.
 */
package com.tordalio.fansclub.util;

import android.support.v4.widget.NestedScrollView;

public interface NestedScrollListener {
    void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}

package com.draleno.corelib.widget.tag;

import android.view.View;

/**
 * 标签点击事件回调
 */
public interface OnTagClickListener {
    /**
     * 标签点击
     *
     * @param parent   {@link FlowTagLayout}
     * @param view     FlowTagLayout 的直接子View
     * @param position FlowTagLayout 当前点击子 View 的位置
     */
    void onTagClick(FlowTagLayout parent, View view, int position);
}

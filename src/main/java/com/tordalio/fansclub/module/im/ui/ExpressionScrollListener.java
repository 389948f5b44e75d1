/*
 * Feeds the expression RecyclerView's horizontal scrolling into the mi_expressions indicator
 * through ViewPager-style page callbacks, so the indicator tracks which page is shown.
 */
package com.tordalio.fansclub.module.im.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ExpressionScrollListener extends RecyclerView.OnScrollListener {
    final NIMChatActivity activity;

    ExpressionScrollListener(NIMChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // When scrolling settles, the first fully visible item is reported as the selected
            // page before the state change is passed on.
            activity.mi_expressions.onPageSelected(activity.expressionLayoutManager.findFirstCompletelyVisibleItemPosition());
        }
        activity.mi_expressions.onPageScrollStateChanged(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int position = activity.expressionLayoutManager.findFirstVisibleItemPosition();
        View view = activity.expressionLayoutManager.findViewByPosition(position);
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        // The clipped left part of the first visible item, as a share of the list width: 270 px
        // hidden on a 1080 px list gives 0.25.
        float offset = rect.left * 1.0f / activity.rvExpression.getWidth();
        activity.mi_expressions.onPageScrolled(position, offset, 0);
    }
}

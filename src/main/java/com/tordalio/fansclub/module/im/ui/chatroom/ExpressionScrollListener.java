/*
 * Drives the MagicIndicator miExpressions from scrolling of the expression list, treating each
 * adapter position of mExpressionLayoutManager as the indicator's page index.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ExpressionScrollListener extends RecyclerView.OnScrollListener {
    final ChatRoomActivity activity;

    ExpressionScrollListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * When scrolling settles, the first fully visible item is reported as the selected page before
     * the idle state is forwarded; every other state is forwarded unchanged.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.miExpressions.onPageSelected(activity.mExpressionLayoutManager.findFirstCompletelyVisibleItemPosition());
        }
        activity.miExpressions.onPageScrollStateChanged(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int position = activity.mExpressionLayoutManager.findFirstVisibleItemPosition();
        View view = activity.mExpressionLayoutManager.findViewByPosition(position);
        // no visible item, e.g. an empty expression list
        if (view == null) {
            return;
        }
        // The visible rect of a child that has scrolled partly out to the left starts at the width
        // it has lost; for example, left 270 in a list 1080 pixels wide gives percent 0.25 as the
        // offset into page position.
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        float percent = rect.left * 1f / activity.rvExpression.getWidth();
        activity.miExpressions.onPageScrolled(position, percent, 0);
    }
}

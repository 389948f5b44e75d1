package com.tordalio.fansclub.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * A ListView whose first header (the zoom view, with its picture) stretches while the list is
 * pulled down at the top and springs back on release; reaching the end asks for more items
 * until {@link #setNoMore(boolean)}.
 */
public class PullZoomListView extends ListView {

    /**
     * Asked for the next page when the end of the list shows.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The zoom view; its height is animated by {@link PullZoomHeightListener}.
     */
    View headerView;
    /**
     * The zoom view's resting height.
     */
    int headerHeight;
    private ImageView headerImg;
    private OnLoadMoreListener loadMoreListener;
    /**
     * The list's real scroll listener is the one set in the constructor; the caller's is kept here
     * and forwarded to from it.
     */
    private OnScrollListener userScrollListener;
    private boolean noMore;
    /**
     * -1 means no touch origin yet; a MOVE with no DOWN before it takes its own Y as the origin.
     */
    private float downY = -1;
    /**
     * 1 at rest, above 1 while the header is stretched; never below 1.
     */
    private float scale = 1f;

    public PullZoomListView(Context context) {
        this(context, null);
    }

    public PullZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is needed because this class's setOnScrollListener only stores the caller's
        // listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Only when the rows outgrow the screen, so a short list does not page on its own.
                boolean atEnd = totalItemCount > visibleItemCount && firstVisibleItem + visibleItemCount >= totalItemCount;
                // onScroll reports the end again on every scroll there, so onLoadMore can run
                // several times before new rows arrive or setNoMore(true).
                if (atEnd && !noMore && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Adds the view that stretches when pulled as the first header.
     */
    public void setZoomView(View view) {
        // WRAP_CONTENT, so the header's natural height is what is measured as headerHeight on the
        // first pull.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        headerView = view;
        addHeaderView(view);
    }

    /**
     * The picture of the zoom view; it fills the view as it grows.
     */
    public void setHeaderImg(ImageView imageView) {
        headerImg = imageView;
        headerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setONLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a zoom view the list behaves as a plain ListView.
        if (headerView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = ev.getY();
                }
                float dy = ev.getY() - downY;
                // The header's top at 0 or below the list top means the list is scrolled fully up,
                // not just showing row 0 in part.
                boolean atTop = getFirstVisiblePosition() == 0 && headerView.getTop() >= 0;
                // scale > 1 keeps taking moves back up, so the header shrinks to rest before the
                // list itself scrolls.
                if (atTop && (dy > 0 || scale > 1f)) {
                    if (headerHeight == 0) {
                        // Captured once, on the first pull, while the header is still at its
                        // natural height.
                        headerHeight = headerView.getHeight();
                    }
                    // A header not laid out yet (height 0) leaves the event to the list.
                    if (headerHeight > 0) {
                        // Half the pull goes into the stretch, at most twice the height.
                        scale = Math.min(2f, Math.max(1f, 1f + dy / 2 / headerHeight));
                        AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerView.getLayoutParams();
                        params.height = (int) (headerHeight * scale);
                        headerView.setLayoutParams(params);
                        // Consumed so the list does not also scroll under the stretch.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (scale > 1f) {
                    ValueAnimator animator = ValueAnimator.ofFloat(scale, 1f);
                    animator.setDuration(200);
                    animator.addUpdateListener(new PullZoomHeightListener(this));
                    animator.start();
                    // Reset at once, so a new touch during the spring-back starts from rest.
                    scale = 1f;
                    // Consumed, so releasing a stretch does not also act on the rows.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}

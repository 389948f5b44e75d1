// Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView with pull-to-refresh (drag the list down
// from its top past the header and let go) and load-more (scroll to the last row), used with
// LRecyclerViewAdapter. The header shows an arrow while pulled and a spinner while refreshing; the footer
// shows "loading", "no more" or "failed, tap to retry". One spinner is drawn for every progress style.
package com.github.jdsjlzx.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    /** Scroll notices: direction changes, each scroll step (dx, dy) and the scroll state. */
    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private static final float DRAG_RATE = 2f;

    private LRecyclerViewAdapter wrapAdapter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;
    private LScrollListener scrollListener;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private boolean networkError;
    private int pageSize;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    private final LinearLayout refreshHeader;
    private final ImageView arrowView;
    private final ProgressBar refreshProgress;
    private final TextView footer;
    private final int headerHeight;
    private final int footerHeight;
    private ValueAnimator headerAnimator;
    private float lastY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (48 * density);

        // The header holds only an arrow and a spinner. The library's arrow header also shows
        // status text, such as the pull and release prompts and the last refresh time.
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrowView = new ImageView(context);
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        refreshHeader.addView(arrowView);
        refreshProgress = new ProgressBar(context);
        refreshProgress.setVisibility(GONE);
        refreshHeader.addView(refreshProgress, new LinearLayout.LayoutParams((int) (30 * density), (int) (30 * density)));

        // The footer is plain text with no progress view. The library's loading footer shows a
        // spinner beside its loading text.
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF999999);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer.setOnClickListener(new FooterClick());
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setRefreshViews(refreshHeader, footer);
            wrapAdapter.spanFullWidth(getLayoutManager());
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            wrapAdapter.spanFullWidth(layout);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
        if (!enabled && !refreshing) {
            setHeaderHeight(0);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        updateFooter();
    }

    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    /** A list holding fewer rows than one page has nothing more to load. */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Ends a refresh and a load-more that are under way; pageSize is the size of the page just loaded. */
    public void refreshComplete(int pageSize) {
        this.pageSize = pageSize;
        refreshComplete();
    }

    /** Ends a refresh and a load-more that are under way. */
    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            animateHeader(0);
        }
        loadingMore = false;
        updateFooter();
    }

    /** With true, the footer says there is no more and load-more stops firing until it is set back to false. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        this.loadingMore = false;
        this.networkError = false;
        updateFooter();
    }

    /** The last load-more failed: the footer says so, and a tap on it calls the listener's reload(). */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        this.netWorkErrorListener = listener;
        this.loadingMore = false;
        this.networkError = true;
        updateFooter();
    }

    /** Scrolls to the top, opens the header and calls the refresh listener as a pull would. */
    public void forceToRefresh() {
        if (refreshing || refreshListener == null || !pullRefreshEnabled) {
            return;
        }
        scrollToPosition(0);
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        loadingMore = false;
        noMore = false;
        networkError = false;
        updateFooter();
        arrowView.setVisibility(GONE);
        refreshProgress.setVisibility(VISIBLE);
        animateHeader(headerHeight);
        refreshListener.onRefresh();
    }

    private boolean atTop() {
        // The refresh header is the first row: the list is at its top while the header is laid out at its top edge.
        return refreshHeader.getParent() == this && refreshHeader.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean canPull = pullRefreshEnabled && refreshListener != null && !refreshing && wrapAdapter != null;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float delta = (e.getRawY() - lastY) / DRAG_RATE;
                lastY = e.getRawY();
                int visible = refreshHeader.getLayoutParams().height;
                if (canPull && atTop() && (delta > 0 || visible > 0)) {
                    arrowView.setVisibility(VISIBLE);
                    refreshProgress.setVisibility(GONE);
                    arrowView.setRotation(visible + delta >= headerHeight ? 180 : 0);
                    setHeaderHeight((int) Math.max(0, visible + delta));
                    if (visible + delta > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (canPull && refreshHeader.getLayoutParams().height > 0) {
                    if (refreshHeader.getLayoutParams().height >= headerHeight) {
                        startRefresh();
                    } else {
                        animateHeader(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = height;
        refreshHeader.setLayoutParams(lp);
    }

    private void animateHeader(int target) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        headerAnimator = ValueAnimator.ofInt(refreshHeader.getLayoutParams().height, target);
        headerAnimator.setDuration(200);
        headerAnimator.addUpdateListener(new HeaderUpdate());
        headerAnimator.start();
    }

    private class HeaderUpdate implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            setHeaderHeight((Integer) animation.getAnimatedValue());
        }
    }

    private void updateFooter() {
        boolean hasRows = wrapAdapter != null && wrapAdapter.getInnerAdapter().getItemCount() > 0;
        String text = null;
        if (loadMoreEnabled && hasRows) {
            if (networkError) {
                text = "加载失败，点击重试";
            } else if (loadingMore) {
                text = "正在加载…";
            } else if (noMore) {
                text = "没有更多了";
            }
        }
        footer.setText(text);
        ViewGroup.LayoutParams lp = footer.getLayoutParams();
        lp.height = text == null ? 0 : footerHeight;
        footer.setLayoutParams(lp);
    }

    private class FooterClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (networkError && netWorkErrorListener != null) {
                networkError = false;
                loadingMore = true;
                updateFooter();
                netWorkErrorListener.reload();
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            scrollListener.onScrolled(dx, dy);
            if (dy > 0) {
                scrollListener.onScrollUp();
            } else if (dy < 0) {
                scrollListener.onScrollDown();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
        if (state == SCROLL_STATE_IDLE && reachedEnd()) {
            loadMore();
        }
    }

    private boolean reachedEnd() {
        LayoutManager lm = getLayoutManager();
        if (wrapAdapter == null || lm == null) {
            return false;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = -1;
            for (int p : positions) {
                last = Math.max(last, p);
            }
        } else {
            return false;
        }
        // The footer row is last and has no height until it shows, so the end is the row before it.
        return last >= wrapAdapter.getItemCount() - 2;
    }

    private void loadMore() {
        if (!loadMoreEnabled || loadMoreListener == null || refreshing || loadingMore || noMore || networkError
                || wrapAdapter.getInnerAdapter().getItemCount() == 0
                || wrapAdapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        loadingMore = true;
        updateFooter();
        loadMoreListener.onLoadMore();
    }
}

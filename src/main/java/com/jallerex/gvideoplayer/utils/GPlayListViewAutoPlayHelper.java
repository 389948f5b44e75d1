/*
 * Starts the video in a ListView row once scrolling stops, but only on Wi-Fi. One helper is kept
 * per tag in a static map. bind records the list, the id of the GVideoView inside a row, a bound
 * flag and a play runnable for that tag. When the scroll state becomes idle, the visible rows are
 * scanned for the first one that is not mostly scrolled off the top. That row's player is handed
 * to MyPlayRunnable, which starts it after a short delay. If no visible row holds a player, the
 * last player known to GVideoManager is paused. unBind removes the list, the id and the flag.
 */
package com.jallerex.gvideoplayer.utils;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jallerex.gvideoplayer.GVideoManager;
import com.jallerex.gvideoplayer.view.GVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配合ListView使用的自动播放辅助类  已支持多个页面同时注册监听
 */
public class GPlayListViewAutoPlayHelper implements AbsListView.OnScrollListener {

    /**
     * Per-tag state. It is read back with the instance's own tag field in onScrollStateChanged.
     */
    private HashMap<String, ListView> mRecyclerViews = new HashMap<>();
    private HashMap<String, Integer> videoViewIds = new HashMap<>();
    private HashMap<String, Boolean> isBands = new HashMap<>();
    private HashMap<String, MyPlayRunnable> mRunnables = new HashMap<>();
    /**
     * Static cache of helpers by tag, filled lazily by get(String).
     */
    private static HashMap<String, GPlayListViewAutoPlayHelper> playHelpers = new HashMap<>();
    private String tag;
    private Handler mHandler;

    private GPlayListViewAutoPlayHelper(String tag) {
        this.tag = tag;
    }

    /**
     * 使用指南1 直接走的默认tag
     */
    public static GPlayListViewAutoPlayHelper get() {
        return get(GVideoManager.get().getDefaultTAG());
    }

    /**
     * 使用指南2 按tag获取实例, 不存在时创建
     */
    public static GPlayListViewAutoPlayHelper get(String tag) {
        if (!playHelpers.containsKey(tag)) {
            playHelpers.put(tag, new GPlayListViewAutoPlayHelper(tag));
        }
        return playHelpers.get(tag);
    }

    /**
     * 绑定播放器
     */
    public void bind(ListView mRecyclerView, int videoViewId) {
        bind(tag, mRecyclerView, videoViewId);
    }

    public void unBind() {
        unBind(tag);
    }

    public boolean isBand() {
        return isBand(tag);
    }

    /**
     * Returns the child whose adapter position is pos, or null when that position is not currently
     * laid out.
     */
    private View getViewByPos(ListView setRecyclerView, int pos) {
        int childCount = setRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = setRecyclerView.getChildAt(i);
            if (setRecyclerView.getPositionForView(v) == pos) {
                return v;
            }
        }
        return null;
    }

    /**
     * 绑定播放器
     *
     * @param setRecyclerView ListView
     * @param videoViewId     VideoViewId
     * @param tag             标记
     */
    public void bind(String tag, ListView setRecyclerView, int videoViewId) {
        // Each bind replaces the handler with one on the list's main looper, so delayed starts run
        // on the UI thread.
        mHandler = new Handler(setRecyclerView.getContext().getMainLooper());
        mRecyclerViews.put(tag, setRecyclerView);
        videoViewIds.put(tag, videoViewId);
        isBands.put(tag, true);
        mRunnables.put(tag, new MyPlayRunnable(tag));
    }

    /**
     * 开始前置播放
     */
    public void initFirst(String tag) {
        final ListView mRecyclerView = mRecyclerViews.get(tag);
        if (mRecyclerView == null) return;
        // Posting defers the check until the list has laid out its children. Otherwise
        // getFirstVisiblePosition and getChildAt could see an empty list.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // onScrollStateChanged uses this instance's tag field, not the tag argument, to
                // find the list and the view id.
                onScrollStateChanged(mRecyclerView, SCROLL_STATE_IDLE);
            }
        });
    }

    /**
     * 获取绑定状态
     */
    public boolean isBand(String tag) {
        Boolean band;
        return (band = isBands.get(tag)) != null && band;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Any state other than idle, or a network type other than TYPE_WIFI, makes the call do
        // nothing.
        if (i == SCROLL_STATE_IDLE && GPlayUtils.getNetType(absListView.getContext()) == ConnectivityManager.TYPE_WIFI) {
            //仅wifi下播放
            Integer videoViewId = videoViewIds.get(tag);
            ListView setRecyclerView = mRecyclerViews.get(tag);

            if (setRecyclerView == null || videoViewId == null
                    ) return;
            // Adapter positions from the first to the last visible row. Each one is mapped back to
            // its child view below.
            int firstVisibleItem = setRecyclerView.getFirstVisiblePosition();
            int lastVisibleItem = setRecyclerView.getLastVisiblePosition();


            List<View> playItemView = new ArrayList<>();
            //进行遍历 查找 播放器
            for (firstVisibleItem = firstVisibleItem; firstVisibleItem <= lastVisibleItem; firstVisibleItem++) {
                View viewByPos = getViewByPos(setRecyclerView, firstVisibleItem);
                if (viewByPos != null) {
                    if (viewByPos.findViewById(videoViewId) instanceof GVideoView) {
                        playItemView.add(viewByPos);
                    }
                }
            }
            // No visible row contains a GVideoView with that id.
            if (playItemView.size() == 0) {
                //没有找到播放器
                if (GVideoManager.get().getLastPlayerView() != null)
                    GVideoManager.get().getLastPlayerView().pause();
                return;
            }
            GVideoView targetPlay = null;
            for (int t = 0; t < playItemView.size(); t++) {
                View targetItem = playItemView.get(t);
                // A row is passed over when its top is at or above minus half its height. For
                // example, with a height of 400, a top of -150 is chosen because -150 > -200,
                // while a top of -250 is skipped. The loop stops at the first chosen row.
                if (targetItem.getTop() < 0 && targetItem.getTop() <= -(targetItem.getHeight() / 2)) {
                    if (t == 0 && playItemView.size() == 1 && targetItem.getTop() >= targetItem.getHeight()) {
                        targetPlay = (GVideoView) targetItem.findViewById(videoViewId);
                        break;
                    }
                } else {
                    targetPlay = (GVideoView) targetItem.findViewById(videoViewId);
                    break;
                }
            }
            if (targetPlay != null) {
                // The runnable is null when bind was never called for this tag.
                MyPlayRunnable runnable = mRunnables.get(tag);
                if (runnable != null) {
                    runnable.create(mHandler, targetPlay);
                }
            }
        }
    }

    /**
     * Only changes in scroll state drive playback.
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }


    /**
     * 解除绑定
     */
    public void unBind(String tag) {
        // After this, isBand returns false, and onScrollStateChanged returns early because the
        // list lookup gives null.
        mRecyclerViews.remove(tag);
        videoViewIds.remove(tag);
        isBands.remove(tag);
        //TODO MyPlayRunnable 没有释放
    }

}

package com.jallerex.gvideoplayer.utils;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallerex.gvideoplayer.GVideoManager;
import com.jallerex.gvideoplayer.view.GVideoView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 配合RecyclerView使用的自动播放辅助类, one per tag: when the list stops scrolling on Wi-Fi, the
 * first player that is at least half visible starts.
 */
public class GPlayRecyclerViewAutoPlayHelper extends RecyclerView.OnScrollListener {

    private static HashMap<String, GPlayRecyclerViewAutoPlayHelper> playHelpers = new HashMap<>();

    private final String tag;
    private final MyPlayRunnable mRunnable;
    /** Held weakly: the static map keeps this helper, and a closed screen's list must not stay with it. */
    private WeakReference<RecyclerView> mRecyclerView = new WeakReference<>(null);
    private int videoViewId;
    private Handler mHandler;

    private GPlayRecyclerViewAutoPlayHelper(String tag) {
        this.tag = tag;
        this.mRunnable = new MyPlayRunnable(tag);
    }

    /**
     * 按tag获取实例, 不存在时创建
     */
    public static GPlayRecyclerViewAutoPlayHelper get(String tag) {
        if (!playHelpers.containsKey(tag)) {
            playHelpers.put(tag, new GPlayRecyclerViewAutoPlayHelper(tag));
        }
        return playHelpers.get(tag);
    }

    /**
     * 绑定列表: the players are the views with videoViewId inside the list's items. A new list
     * replaces the one bound before.
     */
    public void bind(RecyclerView recyclerView, int videoViewId) {
        RecyclerView bound = mRecyclerView.get();
        if (bound != null) {
            bound.removeOnScrollListener(this);
        }
        if (mHandler != null) {
            mRunnable.cancel(mHandler);
        }
        mHandler = new Handler(recyclerView.getContext().getMainLooper());
        mRecyclerView = new WeakReference<>(recyclerView);
        this.videoViewId = videoViewId;
        recyclerView.addOnScrollListener(this);
    }

    /**
     * 开始前置播放: checks the list once it is laid out, as if it had just stopped scrolling.
     */
    public void initFirst(String tag) {
        final RecyclerView recyclerView = get(tag).mRecyclerView.get();
        if (recyclerView == null) return;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                get(GPlayRecyclerViewAutoPlayHelper.this.tag).onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        //仅wifi下播放
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView != mRecyclerView.get()
                || GPlayUtils.getNetType(recyclerView.getContext()) != ConnectivityManager.TYPE_WIFI) {
            return;
        }
        GVideoView targetPlay = null;
        for (int i = 0; i < recyclerView.getChildCount() && targetPlay == null; i++) {
            View item = recyclerView.getChildAt(i);
            View player = item.findViewById(videoViewId);
            // An item scrolled more than half above the top is skipped.
            if (player instanceof GVideoView && item.getTop() > -(item.getHeight() / 2)) {
                targetPlay = (GVideoView) player;
            }
        }
        if (targetPlay == null) {
            //没有找到播放器: the player of this list that was playing pauses
            GVideoView last = GVideoManager.get().getLastPlayerView();
            if (last != null && tag.equals(last.getTAG())) {
                last.pause();
            }
            return;
        }
        // Playback starts through the runnable's 100 ms delay, not at once.
        mRunnable.create(mHandler, targetPlay);
    }
}

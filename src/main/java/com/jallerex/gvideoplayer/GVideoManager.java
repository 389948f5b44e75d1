package com.jallerex.gvideoplayer;

import android.content.Context;

import com.jallerex.gvideoplayer.constants.GEventMsg;
import com.jallerex.gvideoplayer.interfaces.GCreateVideoPlayerListener;
import com.jallerex.gvideoplayer.interfaces.IMeidiaPlayer;
import com.jallerex.gvideoplayer.playerimpl.IjkMeidiaPlayerImpl;
import com.jallerex.gvideoplayer.utils.GListenerManager;
import com.jallerex.gvideoplayer.view.GVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放管理: only one video plays at a time. Screens group their players under a tag and pass the
 * tag on their own pause, resume, destroy and back press.
 */
public class GVideoManager {

    /**
     * This is an enum holder, so the JVM creates the single instance once, on the first call to
     * get().
     */
    private enum Instance {
        I;
        GVideoManager instance = new GVideoManager();
    }

    /**
     * 获取一个实例
     */
    public static GVideoManager get() {
        return Instance.I.instance;
    }

    private static final String DEFAULT_TAG = "GVideoManager";

    /**
     * Builds the player a view plays through.
     */
    private final GCreateVideoPlayerListener mCreateListener = IjkMeidiaPlayerImpl::new;
    /**
     * The view that started playing last; it is stopped when another one starts.
     */
    private GVideoView mLastPlayerView;
    /**
     * Views paused by onPause, per tag, to resume on onResume.
     */
    private final Map<String, GVideoView> mPausedViews = new HashMap<>();

    private GVideoManager() {
    }

    public String getDefaultTAG() {
        return DEFAULT_TAG;
    }

    public IMeidiaPlayer createPlayer(Context context) {
        // Each call builds a new player; the caller owns it and releases it with stop().
        return mCreateListener.create(context);
    }

    /**
     * Called by a view that starts playing: the one playing before it stops.
     */
    public void onPlayStart(GVideoView view) {
        // A view that starts again is not stopped by its own start.
        if (mLastPlayerView != null && mLastPlayerView != view) {
            mLastPlayerView.stop();
        }
        mLastPlayerView = view;
    }

    public GVideoView getLastPlayerView() {
        return mLastPlayerView;
    }

    /**
     * The screen of this tag goes to the background: its playing video pauses.
     */
    public void onPause(String tag) {
        GVideoView view = mLastPlayerView;
        // Only a view of this tag that is actually playing pauses. A video the user paused is not
        // recorded, so onResume leaves it paused.
        if (view != null && tag.equals(view.getTAG()) && view.isPlaying()) {
            view.pause();
            mPausedViews.put(tag, view);
        }
    }

    /**
     * The screen of this tag comes back: the video paused by onPause plays on.
     */
    public void onResume(String tag) {
        // The entry is removed, so a second onResume without a new pause does nothing.
        GVideoView view = mPausedViews.remove(tag);
        // The view resumes only if no other view has started playing since the pause.
        if (view != null && view == mLastPlayerView) {
            view.resume();
        }
    }

    /**
     * The screen of this tag is destroyed: its players are released.
     */
    public void onDestory(String tag) {
        // The paused record is dropped first, so a later onResume for this tag finds nothing.
        mPausedViews.remove(tag);
        if (mLastPlayerView != null && tag.equals(mLastPlayerView.getTAG())) {
            mLastPlayerView.stop();
            mLastPlayerView = null;
        }
        GEventMsg msg = new GEventMsg();
        msg.what = GEventMsg.WHAT_DESTORY;
        // Every view registered under the tag gets WHAT_DESTORY and stops itself, not only the
        // last player.
        GListenerManager.get().sendEvent(tag, msg);
    }

    /**
     * Back press on the screen of this tag: a video of it in full screen leaves full screen;
     * otherwise the screen's own back action runs.
     */
    public void onBackPressed(String tag, Runnable backAction) {
        GVideoView view = mLastPlayerView;
        // Only the full screen of this tag's last player is handled here.
        if (view != null && tag.equals(view.getTAG()) && view.isFullScreen()) {
            view.exitFullScreen();
        } else {
            // backAction runs at once on the calling thread and must not be null.
            backAction.run();
        }
    }
}

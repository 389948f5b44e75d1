package com.jallerex.gvideoplayer.interfaces;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.jallerex.gvideoplayer.constants.GPlayState;

import java.io.IOException;

/**
 * 播放器接口: what a video view needs from a player, whatever engine is behind it.
 */
public interface IMeidiaPlayer {

    /**
     * GVideoView calls this before setSurface and prepare, and it stops the player on IOException.
     */
    void setDataSource(String path) throws IOException;

    void setDisplay(SurfaceHolder holder);

    /**
     * GVideoView passes null here when its texture is destroyed.
     */
    void setSurface(Surface surface);

    /**
     * Prepares asynchronously; start after the prepared listener fires.
     */
    void prepare();

    void start();

    void pause();

    /**
     * Stops and releases the player; it cannot be used afterwards.
     */
    void stop();

    /**
     * Seeks to the given position in milliseconds.
     */
    void setProgress(long progress);

    long getCurrentPosition();

    long getDuration();

    /**
     * GVideoView reads Playing and Pause from this to choose between pause, resume and start.
     */
    GPlayState getPlayState();

    int getVideoHeight();

    int getVideoWidth();

    float getVolume();

    void setVolume(float volume);

    boolean isLoop();

    void setLoop(boolean isLoop);

    boolean isMute();

    void setMute(boolean mute);

    void setOnBufferingUpdateListener(GOnBufferingUpdateListener listener);

    void setOnErrorListener(GOnErrorListener listener);

    void setOnPreparedListener(GOnPreparedListener listener);

    void setPlayCompletionListener(GPlayCompletionListener listener);

    void setPlayStateChangeListener(GPlayStateChangeListener listener);

    void setVideoProgressListener(GVideoProgressListener videoProgressListener);
}

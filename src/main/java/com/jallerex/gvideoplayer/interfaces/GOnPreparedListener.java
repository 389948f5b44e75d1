/*
 * Callback that IjkMeidiaPlayerImpl calls when asynchronous preparation finishes.
 */
package com.jallerex.gvideoplayer.interfaces;

/**
 * 播放器异步就绪监听
 */
public interface GOnPreparedListener {
    void onPreparedFinish();
}

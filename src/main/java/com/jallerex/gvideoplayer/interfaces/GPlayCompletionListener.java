/*
 * Callback that IjkMeidiaPlayerImpl calls when playback completes.
 */
package com.jallerex.gvideoplayer.interfaces;

/**
 * 播放器播放完成监听
 */
public interface GPlayCompletionListener {
    void completion();
}

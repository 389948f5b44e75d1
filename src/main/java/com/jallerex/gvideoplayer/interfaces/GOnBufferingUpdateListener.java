/*
 * Callback that receives buffering progress as a percent value.
 */
package com.jallerex.gvideoplayer.interfaces;

/**
 * 缓存更新监听
 */
public interface GOnBufferingUpdateListener {
    void onBufferUpdate(int percent);
}

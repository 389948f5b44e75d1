/*
 * Factory callback that builds an IMeidiaPlayer for a given Context.
 */
package com.jallerex.gvideoplayer.interfaces;

import android.content.Context;

/**
 * 创建播放器的接口
 */
public interface GCreateVideoPlayerListener {
    IMeidiaPlayer create(Context context);
}

package com.jallerex.gvideoplayer.interfaces;

import com.jallerex.gvideoplayer.constants.GEventMsg;

/**
 * 监听器
 */
public interface GListener {

    /**
     * 事件回调
     *
     * @param msg
     */
    void onEvent(GEventMsg msg);
}

/*
 * Listener that IjkMeidiaPlayerImpl calls with each newly entered GPlayState.
 */
package com.jallerex.gvideoplayer.interfaces;

import com.jallerex.gvideoplayer.constants.GPlayState;

public interface GPlayStateChangeListener {
    void onPlayStateChange(GPlayState preState);
}

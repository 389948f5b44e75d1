/*
 * Callback that receives a GPlayState through onChanged.
 */
package com.jallerex.gvideoplayer.interfaces;

import com.jallerex.gvideoplayer.constants.GPlayState;

public interface GOnPlayStateChangeListener {
    void onChanged(GPlayState preState);
}

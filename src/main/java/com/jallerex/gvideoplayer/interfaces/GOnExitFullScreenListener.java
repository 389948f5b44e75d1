/*
 * Callback with no arguments, named for leaving full-screen mode.
 */
package com.jallerex.gvideoplayer.interfaces;

public interface GOnExitFullScreenListener {
    void onExitFullScreen();
}

/*
 * Receives current position and duration; IjkMeidiaPlayerImpl sends them about once a second.
 */
package com.jallerex.gvideoplayer.interfaces;

public interface GVideoProgressListener {
    void onProgress(long current, long duration);
}

/*
 * Error callback taking two player error codes and a third int.
 */
package com.jallerex.gvideoplayer.interfaces;

public interface GOnErrorListener {
    void onError(int what, int extra, int onCompleteListener);
}

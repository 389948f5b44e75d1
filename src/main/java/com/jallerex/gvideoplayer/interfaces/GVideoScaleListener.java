/*
 * Supplies the Matrix that scales the video surface for a UI state, given surface and player-view
 * height and width.
 */
package com.jallerex.gvideoplayer.interfaces;

import android.graphics.Matrix;

import com.jallerex.gvideoplayer.constants.GPlayViewUIState;

/**
 * 视频缩放规则
 */
public interface GVideoScaleListener {
    Matrix getMatrixRules(GPlayViewUIState uiState, float surfaceViewHeight, float surfaceViewWidth, float videoPlayViewHeight, float videoPlayViewWidth);
}

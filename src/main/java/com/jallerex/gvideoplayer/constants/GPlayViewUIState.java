/*
 * Layout modes of the player view, passed to GVideoScaleListener for scaling.
 */
package com.jallerex.gvideoplayer.constants;

public enum GPlayViewUIState {
    LIST_ITEM, //在列表中
    FULL_SCREEN,
    FULL_HORIZONTAL
}

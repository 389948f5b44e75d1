/*
 * Ease-out cubic curve f(t) = (t-1)^3 + 1; f(0)=0, f(0.5)=0.875, f(1)=1.
 */
package com.tordalio.fansclub.view;

import android.view.animation.Interpolator;

class EaseOutCubicInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t + 1.0f;
        }
    }

/*
 * Eases animation progress toward 1 with an overshoot past 1 whose size is set by the tension
 * field.
 */
package com.bralavo.trial;

import android.view.animation.Interpolator;

/**
 * Custom interpolator implementation for Workspace
 */
class FlingInterpolator implements Interpolator {
    private float tension;

    public FlingInterpolator() {
    	tension = 1.3f;
    }

    public void disableOvershoot() {
        tension = 0.0f;
    }

    public void setTensionForPages(int pages) {
        // Two pages give 0.65; zero or negative counts keep 1.3.
        tension = (pages > 0) ? (1.3f / pages) : 1.3f;
    }

    public float getInterpolation(float t) {
        t -= 1.0f;
        return (t * t * ((tension + 1) * t + tension)) + 1.0f;
    }
}

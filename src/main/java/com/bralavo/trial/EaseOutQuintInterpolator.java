/*
 * Quintic ease-out: (t-1)^5 + 1, rising fast from 0 and flattening toward 1 at t=1.
 */
package com.bralavo.trial;

import android.view.animation.Interpolator;

public class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // quintic ease-out curve
        return (t = t - 1.0f) * t * t * t * t + 1.0f;
    }
}

/*
 * Maps animation progress to hops that start and end at 0: bounceEase builds four parabolic arcs
 * and getInterpolation returns 1 minus their value.
 */
package com.bralavo.trial;

import android.view.animation.Interpolator;

public class BounceInterpolator
    implements Interpolator
{
    private float bounceEase (float a) {
        if (a < 0.36363636363636365) {
            float offset = (float) (a - 0.18181818181818182);
            // The factor 4 lets this arc span 0 to 0.3636, so output peaks at 1 when a is 0.1818;
            // later arcs peak at 0.25, 0.0625 and 0.015625.
            return offset * (7.5625f * offset) * 4f;
        } else if (a < 0.7272727272727273) {
            float offset = (float) (a - 0.5454545454545454);
            return offset * (7.5625f * offset) + 0.75f;
        } else if (a < 0.9090909090909092) {
            float offset = (float) (a - 0.8181818181818182);
            return offset * (7.5625f * offset) + 0.9375f;
        }

        float offset = (float) (a - 0.9545454545454546);
        return offset * (7.5625f * offset) + 0.984375f;
    }

    @Override
    public float getInterpolation (float a) {
        return 1f - bounceEase(a);
    }
}

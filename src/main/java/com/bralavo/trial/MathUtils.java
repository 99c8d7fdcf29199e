package com.bralavo.trial;

public class MathUtils {

    public static float clamp(float n, float min, float max) {
        if (n < min) {
            return min;
        } else {
            return n > max ? max : n;
        }
    }

    public static int clampInt(int n, int min, int max) {
        if (n < min) {
            return min;
        } else {
            return n > max ? max : n;
        }
    }

}

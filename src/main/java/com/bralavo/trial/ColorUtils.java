package com.bralavo.trial;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Utility class for performing some common color operations. These utility methods are not very
 * fast, so they shouldn't be called during animations or drawing.
 */
public class ColorUtils {

    private static final float[] hsvScratch = new float[3];
    private static final float[] hsvScratchAlt = new float[3];
    private static final int[] gradientScratch = new int[2];

    /**
     * Compute a brighter version of a color by scaling its HSV value by a
     * specific amount.
     * @param color Color to brighten.
     * @param alpha Amount to brighten.
     * @return Brighter color.
     */
    public static int brighten(int color, float alpha) {
        return adjustBrightness(color, alpha, true);
    }

    public static int adjustBrightness(int color, float alpha, boolean multiply) {
        hsvScratch[0] = hsvScratch[1] = hsvScratch[2] = 0;
        Color.colorToHSV(color, hsvScratch);
        if(multiply) {
            hsvScratch[2] *= (1f + alpha);
        } else {
            hsvScratch[2] = (hsvScratch[2] + ((1f - hsvScratch[2]) * alpha));
        }
        color = Color.HSVToColor(Color.alpha(color), hsvScratch);
        return color;
    }

    /**
     * Parse a color string, either in 6- or 8-digit-hex format.
     * The 6-digit format should be {@code rrggbb}, assuming full
     * opacity. The 8-digit format is {@code aarrggbb}.
     * Also accepts a # before the letters.
     * @param c Color string.
     * @return Integer value of the color string.
     */
    public static int parseColor(String c) {
        int r = -1;
        int g = -1;
        int b = -1;
        int a = -1;

        if(c.startsWith("#")) {
            c = c.replace("#", "");
        }

        if(c.length() == 8) {
            a = Integer.parseInt(c.substring(0, 2), 16);
            r = Integer.parseInt(c.substring(2, 4), 16);
            g = Integer.parseInt(c.substring(4, 6), 16);
            b = Integer.parseInt(c.substring(6, 8), 16);
        } else if(c.length() == 6) {
            a = 255;
            r = Integer.parseInt(c.substring(0, 2), 16);
            g = Integer.parseInt(c.substring(2, 4), 16);
            b = Integer.parseInt(c.substring(4, 6), 16);
        }

        return Color.argb(a, r, g, b);
    }

    /**
     * Produces a top-to-bottom linear gradient in the shape of {@code r}.
     * @param r Rectangle to paint a gradient into
     * @param color Base color under the gradient
     * @return a {@link Shader} which can be used by a {@code Paint}.
     */
    public static Shader createVerticalGradient(RectF r, int color) {
        int[] pair = createDefaultShadePair(color);
        return createGradientShader(r, pair);
    }

    public static Shader createGradientShader(RectF r, int[] colors) {
        return new LinearGradient(0, r.top, 0, r.bottom, colors, null, Shader.TileMode.CLAMP);
    }

    public static int[] createDefaultShadePair(int color) {
        return createShadePair(color, .45f);
    }

    /**
     * Analogous to {@code brighten}, but will darken the color instead. The
     * amount should always be positive.
     * @see #brighten(int, float)
     * @param color Color to darken.
     * @param amount Amount to darken.
     * @return The altered color value.
     */
    public static int darken(int color, float amount) {
        return brighten(color, -amount);
    }

    public static int toGrayscale(int c, float alpha, boolean clip) {
        final int r = Color.red(c);
        final int g = Color.green(c);
        final int b = Color.blue(c);
        float average = (r + g + b) / 3;
        if(clip) {
            return (int) average < 128 ? 0xFFFFFFFF : 0xFF000000;
        }

        float nr = average - alpha * (r - average);
        float ng = average - alpha * (g - average);
        float nb = average - alpha * (b - average);
        return Color.rgb((int) MathUtils.clamp(nr, 0, 255), (int) MathUtils.clamp(ng, 0, 255),
                (int) MathUtils.clamp(nb, 0, 255));
    }

    public static String toHexString(int color) {
        return "#" + Integer.toHexString(color).toUpperCase();
    }

    public static int fadeAlpha(int c, float amount) {
        int a = Color.alpha(c);
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        a *= Math.max(0, 1f - Math.min(1f, amount));
        return Color.argb(a, r, g, b);
    }

    public static int adjustSaturation(int color, float amount) {
        hsvScratchAlt[2] = hsvScratchAlt[1] = hsvScratchAlt[0] = 0;
        Color.colorToHSV(color, hsvScratchAlt);
        hsvScratchAlt[1] = Math.max(0, Math.min(1, (hsvScratchAlt[1] * (1f + amount))));
        return Color.HSVToColor(Color.alpha(color), hsvScratchAlt);
    }

    public static int desaturate(int color, float amount) {
        return adjustSaturation(color, -amount);
    }

    public static int[] createShadePair(int color, float amount) {
        gradientScratch[0] = gradientScratch[1] = 0;
        gradientScratch[0] = desaturate(color, amount);
        gradientScratch[1] = color;
        return gradientScratch;
    }
}

package com.bralavo.trial;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.ListView;

/**
 * Compatibility helpers for working with the {@code View} class in older versions
 * of the Android platform.
 */
public class ViewCompat {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static int getLayerType(View view) {
        return view.getLayerType();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setTranslationX(View view, int distance) {
        view.setTranslationX(distance);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void postOnAnimation(View view, Runnable r) {
        view.postOnAnimation(r);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void smoothScrollToPositionFromTop(ListView list, int position, int offset) {
        list.smoothScrollToPositionFromTop(position, offset);
    }

    public static boolean isHoneycombOrLater() {
        return isApiLevelAtLeast(Build.VERSION_CODES.HONEYCOMB);
    }

    public static boolean isApiLevelAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static boolean isCanvasHardwareAccelerated(Canvas canvas) {
        return canvas.isHardwareAccelerated();
    }

    public static boolean isJellyBeanOrLater() {
        return isApiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static boolean isViewHardwareAccelerated(View view) {
        return view.isHardwareAccelerated();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public static void buildLayer(View view) {
        view.buildLayer();
    }
}

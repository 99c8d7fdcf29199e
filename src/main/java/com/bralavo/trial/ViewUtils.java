package com.bralavo.trial;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Returns the horizontal center of the view in its parent's coordinates.
     * 
     * @param v the view whose center to calculate
     * @return the view's X-axis center location
     */
    public static int getCenterX(final View v) {
        int w = v.getWidth();
        int left = v.getLeft();
        final int centerX = w / 2 + left;
        return centerX;
    }

	public static void replaceView(final ViewGroup group, final View oldView,
			final View newView) {
		replaceViewWithParams(group, oldView, newView, null);
	}

	public static void replaceViewWithParams(final ViewGroup group,
			final View oldView, final View newView,
			final ViewGroup.LayoutParams layoutParams) {
		if (group == null || oldView == newView) {
			return;
		}

		// Detach old view
		if (oldView != null) {
			group.removeView(oldView);
		}

		// Attach new view
		if (newView != null) {
			if (layoutParams != null) {
				group.addView(newView, layoutParams);
			} else {
				group.addView(newView);
			}
		}
	}

}

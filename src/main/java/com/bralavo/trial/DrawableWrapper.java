package com.bralavo.trial;

import android.graphics.drawable.Drawable;

/**
 * Supplies the wrapper for progress and secondaryProgress layers that are not already
 * TintDrawable.
 */
public interface DrawableWrapper {
	Drawable wrap(Drawable drawable);
}

/*
 * Supplies the drawable wrapper for a ColoredProgressBar, turning each drawable passed to wrap
 * into a new ShimmerDrawable around it.
 */
package com.bralavo.trial;

import android.graphics.drawable.Drawable;

class ProgressDrawableFactory implements DrawableWrapper {
	final ColoredProgressBar progressBar;

	ProgressDrawableFactory(ColoredProgressBar coloredProgressBar) {
		progressBar = coloredProgressBar;
	}

	@Override
	public Drawable wrap(Drawable orig) {
		return new ShimmerDrawable(orig);
	}
}

package com.bralavo.trial;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * {@link ProgressBar} whose {@code android:progress} and {@code
 * android:secondaryProgress} layers can be colored and overlaid with a
 * pattern.
 * 
 */
public abstract class ColoredProgressBar extends ProgressBar {
	/**
	 * Final and assigned only after super returns.
	 */
	protected final ProgressBarStyler helper;

	public ColoredProgressBar(Context context) {
		this(context, null);
	}

	public ColoredProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.progressBarStyle);
	}

	public ColoredProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Built after super, so setters the ProgressBar constructor calls still see helper as null
		// and go to ProgressBar.
		helper = new ProgressBarStyler(this, attrs, defStyle, createDrawableFactory());
	}

	/**
	 * Also true while the styler applies a drawable, so its own calls back into these setters
	 * reach ProgressBar instead of coming round again.
	 */
	private boolean shouldUseDefault() {
		return helper == null || helper.isApplyingDrawable();
	}

	/**
	 * Called from the constructor, so an override must not rely on subclass fields. By default
	 * each drawable is wrapped in a ShimmerDrawable.
	 */
	protected DrawableWrapper createDrawableFactory() {
		return new ProgressDrawableFactory(this);
	}

	/**
	 * On attach, and on becoming visible, the styler's animations are stopped. On detach, and on
	 * hiding, its drawables are reset.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		helper.stopAllAnimations();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		helper.resetDrawables();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// helper.viewSync is invalidated after every draw of this bar.
		helper.viewSync.run();
	}

	@Override
	public void setIndeterminateDrawable(Drawable d) {
		if (shouldUseDefault()) {
			super.setIndeterminateDrawable(d);
		} else {
			helper.setIndeterminateDrawable(d);
		}
	}

	/**
	 * Sets the color of the indeterminate progress.
	 * 
	 * @param color
	 *            to set
	 */
	public void setIndeterminateProgressColor(int color) {
		helper.setIndeterminateAlpha(color);
	}

	/**
	 * Sets the color of the progress layer (android:id="@android:id/progress").
	 * 
	 * @param color
	 *            to set
	 * 
	 * @see #setSecondaryProgressColor(int)
	 */
	public void setProgressColor(int color) {
		helper.setLayerColor(android.R.id.progress, color);
	}

	/**
	 * Sets the color of the progress layer (android:id="@android:id/progress").
	 * 
	 * @param tint
	 *            {@link ColorStateList} to apply
	 * 
	 * @see #setSecondaryProgressColor(ColorStateList)
	 */
	public void setProgressColor(ColorStateList tint) {
		helper.setLayerTint(android.R.id.progress, tint);
	}

	@Override
	public void setProgressDrawable(Drawable d) {
		if (shouldUseDefault()) {
			super.setProgressDrawable(d);
		} else {
			helper.setProgressDrawable(d);
		}
	}

	/**
	 * Sets the pattern offset of the progress layer
	 * (android:id="@android:id/progress").
	 * 
	 * @param offset
	 *            value to set
	 * 
	 * @see #setSecondaryProgressPatternOffset(int)
	 */
	public void setProgressPatternOffset(int offset) {
		helper.setLayerAlpha(android.R.id.progress, offset);
	}

	/**
	 * Sets a pattern overlay on the progress layer, with a mode of 0.
	 * 
	 * @param overlay
	 *            The overlay pattern.
	 * @param repeat
	 *            whether the pattern repeats
	 * 
	 * @see #setSecondaryProgressPatternOverlay(Bitmap, boolean)
	 */
	public void setProgressPatternOverlay(Bitmap overlay, boolean repeat) {
		setProgressPatternOverlay(overlay, repeat, 0);
	}

	/**
	 * Sets a pattern overlay on the progress layer
	 * (android:id="@android:id/progress").
	 * 
	 * @param overlay
	 *            The overlay pattern.
	 * @param repeat
	 *            whether the pattern repeats
	 * @param tileMode
	 *            pattern mode
	 * 
	 * @see #setSecondaryProgressPatternOverlay(Bitmap, boolean, int)
	 */
	public void setProgressPatternOverlay(Bitmap overlay, boolean repeat, int tileMode) {
		helper.setLayerBitmap(android.R.id.progress, overlay, repeat, tileMode);
	}

	/**
	 * Sets the color of the secondary progress layer
	 * (android:id="@android:id/secondaryProgress").
	 * 
	 * @param color
	 *            to set
	 * 
	 * @see #setProgressColor(int)
	 */
	public void setSecondaryProgressColor(int color) {
		helper.setLayerColor(android.R.id.secondaryProgress, color);
	}

	/**
	 * Sets the color of the secondary progress layer
	 * (android:id="@android:id/secondaryProgress").
	 * 
	 * @param tint
	 *            {@link ColorStateList} to apply
	 * 
	 * @see #setProgressColor(ColorStateList)
	 */
	public void setSecondaryProgressColor(ColorStateList tint) {
		helper.setLayerTint(android.R.id.secondaryProgress, tint);
	}

	/**
	 * Sets the pattern offset of the secondary progress layer
	 * (android:id="@android:id/secondaryProgress").
	 * 
	 * @param offset
	 *            value to set
	 * 
	 * @see #setProgressPatternOffset(int)
	 */
	public void setSecondaryProgressPatternOffset(int offset) {
		helper.setLayerAlpha(android.R.id.secondaryProgress, offset);
	}

	/**
	 * Sets a pattern overlay on the secondary progress layer, with a mode of
	 * 0.
	 * 
	 * @param overlay
	 *            The overlay pattern.
	 * @param repeat
	 *            whether the pattern repeats
	 * 
	 * @see #setProgressPatternOverlay(Bitmap, boolean)
	 */
	public void setSecondaryProgressPatternOverlay(Bitmap overlay, boolean repeat) {
		setSecondaryProgressPatternOverlay(overlay, repeat, 0);
	}

	/**
	 * Sets a pattern overlay on the secondary progress layer
	 * (android:id="@android:id/secondaryProgress").
	 * 
	 * @param overlay
	 *            The overlay pattern.
	 * @param repeat
	 *            whether the pattern repeats
	 * @param tileMode
	 *            pattern mode
	 * 
	 * @see #setProgressPatternOverlay(Bitmap, boolean, int)
	 */
	public void setSecondaryProgressPatternOverlay(Bitmap overlay, boolean repeat, int tileMode) {
		helper.setLayerBitmap(android.R.id.secondaryProgress, overlay, repeat, tileMode);
	}

	@Override
	public void setVisibility(int v) {
		// Setting the current visibility again does nothing, so animations are not stopped and
		// drawables are not reset a second time.
		if (getVisibility() != v) {
			super.setVisibility(v);
			// Only VISIBLE stops animations; INVISIBLE and GONE both reset the drawables.
			if (v == View.VISIBLE) {
				helper.stopAllAnimations();
			} else {
				helper.resetDrawables();
			}
		}
	}
}

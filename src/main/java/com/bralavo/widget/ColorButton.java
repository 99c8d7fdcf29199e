package com.bralavo.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;

import com.bralavo.trial.Action;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ColorStateAttrBinding;
import com.bralavo.trial.BralaVoCore;
import com.bralavo.trial.TintDrawable;

/**
 * A Button whose background is wrapped in a TintDrawable tinted from a ColorStateList. The tint
 * survives save and restore.
 */
public class ColorButton extends Button {
	/**
	 * One scratch rect shared by all instances and used only inside setTintColor, so calls must
	 * stay on one thread.
	 */
	private static final Rect paddingRect;

	static {
		paddingRect = new Rect();
	}

	private ColorStateList tintColors;
	private final Action restoreAction;

	/**
	 * Prefers the live color of the TintDrawable, then the list default, then 0 when no tint is
	 * set.
	 */
	public int getCurrentTintColor() {
		final Drawable background = getBackground();
		if (background instanceof TintDrawable) {
			return ((TintDrawable) background).getTintColor();
		} else if (tintColors != null) {
			return tintColors.getDefaultColor();
		} else {
			return 0;
		}
	}

	public ColorStateList getTintColors() {
		return tintColors;
	}

	public ColorButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		restoreAction = BralaVoCore.getService();
		applyTintAttributes(context, attrs, defStyle);
	}

	private void applyTintAttributes(final Context context, final AttributeSet attrs, final int defStyle) {
		final ColorStateAttrBinding tintBinder = AttributeMapperCache.getMapper(ColorStateAttrBinding.class);
		final TypedArray tintAttrs = context.obtainStyledAttributes(attrs, tintBinder.getIndices());

		final ColorStateList tintColors = tintBinder.getColorStates(tintAttrs);
		// Null or stateful lists are kept as they are. A single-color list goes through
		// setTintColor(int), which adds transparent pressed and focused states.
		if (tintColors == null || tintColors.isStateful()) {
			setTintColor(tintColors);
		} else {
			setTintColor(tintColors.getDefaultColor());
		}

		tintAttrs.recycle();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Only state from this class's onSaveInstanceState casts. Any other Parcelable throws
		// ClassCastException.
		final __ColorButton_SavedState savedState = (__ColorButton_SavedState) state;

		super.onRestoreInstanceState(savedState.getSuperState());

		// Runs after the superclass restore and before the tint is reapplied.
		restoreAction.run();

		setTintColor(savedState.tintColors);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final __ColorButton_SavedState savedState = new __ColorButton_SavedState(super.onSaveInstanceState());

		savedState.tintColors = tintColors;

		return savedState;
	}

	public ColorButton(final Context context, final AttributeSet attrs) {
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public ColorButton(final Context context) {
		this(context, null);
	}

	public void setTintColor(final int tint) {
		setTintColor(tint, false);
	}

	public void setTintColor(final int tint, final boolean singleColor) {
		if (singleColor) {
			setTintColor(ColorStateList.valueOf(tint));
		} else {
			// The first matching state set wins, so the empty set, which matches anything, must
			// stay last.
			final int[][] states = new int[][] { new int[] { android.R.attr.state_pressed },
					new int[] { android.R.attr.state_window_focused, android.R.attr.state_focused }, new int[0] };
			// Pressed and focused get 0, fully transparent, and every other state gets tint.
			final int[] colors = new int[] { 0, 0, tint };

			final ColorStateList csl = new ColorStateList(states, colors);
			setTintColor(csl);
		}
	}

	public void setTintColor(final ColorStateList tint) {
		tintColors = tint;

		final Drawable background = getBackground();
		// With no background the tint is only stored, not applied.
		if (background != null) {
			if (background instanceof TintDrawable) {
				((TintDrawable) background).setTint(tint);
				invalidate();
			} else {
				// setBackgroundDrawable takes padding from the new drawable, so the current
				// padding is saved and restored around it.
				final Rect padding = paddingRect;

				padding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
				setBackgroundDrawable(new TintDrawable(background, tint));
				setPadding(padding.left, padding.top, padding.right, padding.bottom);
			}
		}
	}
}

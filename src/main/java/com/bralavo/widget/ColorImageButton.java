package com.bralavo.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.bralavo.trial.Action;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ColorStateAttrBinding;
import com.bralavo.trial.BralaVoCore;
import com.bralavo.trial.TintDrawable;

/**
 * An ImageButton tinted the same way as ColorButton, sharing its saved-state class.
 */
public class ColorImageButton extends ImageButton {
	private static final Rect paddingRect;
	
	static {
		paddingRect = new Rect();
	}

	private ColorStateList tintColors;
	private final Action restoreAction;
	
	public int getCurrentTintColor() {
		final Drawable background = getBackground();
		// Prefers the live color of the TintDrawable, then the list default, then 0.
		if (background instanceof TintDrawable) {
			return ((TintDrawable) background).getTintColor();
		} else if(tintColors != null) {
			return tintColors.getDefaultColor();
		} else {
			return 0;
		}
	}

	public ColorStateList getTintColors() {
		return tintColors;
	}

	public ColorImageButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		restoreAction = BralaVoCore.getService();
		applyTintAttributes(context, attrs, defStyle);
	}

	private void applyTintAttributes(final Context context, final AttributeSet attrs, final int defStyle) {
		final ColorStateAttrBinding tintBinder = AttributeMapperCache.getMapper(ColorStateAttrBinding.class);
		final TypedArray tintAttrs = context.obtainStyledAttributes(attrs, tintBinder.getIndices());
		
		final ColorStateList tintColors = tintBinder.getColorStates(tintAttrs);
		// Null or stateful lists are kept as they are. A single color gets transparent pressed and
		// focused states.
		if(tintColors == null || tintColors.isStateful()){
			setTintColor(tintColors);
		}else{
			setTintColor(tintColors.getDefaultColor());
		}
		
		tintAttrs.recycle();
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Only state saved by onSaveInstanceState here casts. Anything else throws
		// ClassCastException.
		final __ColorButton_SavedState savedState = (__ColorButton_SavedState) state;
		
		super.onRestoreInstanceState(savedState.getSuperState());
		
		// Runs between the superclass restore and reapplying the tint.
		restoreAction.run();
		
		setTintColor(savedState.tintColors);
	}
	
	@Override
	public Parcelable onSaveInstanceState() {
		final __ColorButton_SavedState savedState = new __ColorButton_SavedState(super.onSaveInstanceState());

		savedState.tintColors = tintColors;

		return savedState;
	}
	
	public ColorImageButton(final Context context, final AttributeSet attrs) {
		// Falls back to the button style attribute, not the image-button one.
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public ColorImageButton(final Context context) {
		this(context, null);
	}

	public void setTintColor(int tint){
		setTintColor(tint, false);
	}
	
	public void setTintColor(int tint, boolean singleColor){
		if(singleColor){
			setTintColor(ColorStateList.valueOf(tint));
		}else{
			// The first matching set wins, so the empty catch-all set stays last.
			final int[][] states = new int[][]{
					new int[]{android.R.attr.state_pressed},
					new int[]{android.R.attr.state_window_focused, android.R.attr.state_focused},
					new int[0]
			};
			
			final int[] colors = new int[]{
					0, 0, tint
			};
			
			final ColorStateList csl = new ColorStateList(states, colors);
			setTintColor(csl);
		}
	}
	
	public void setTintColor(ColorStateList tint){
		tintColors = tint;

		final Drawable background = getBackground();
		// Unlike ColorButton, a null background is also wrapped in a new TintDrawable.
		if(background instanceof TintDrawable){
			((TintDrawable)background).setTint(tint);
			invalidate();
		}else{
			// setBackgroundDrawable resets padding from the new drawable, so it is saved first and
			// put back after.
			final Rect padding = paddingRect;
			
			padding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
			setBackgroundDrawable(new TintDrawable(background, tint));
			setPadding(padding.left, padding.top, padding.right, padding.bottom);
		}
	}
}

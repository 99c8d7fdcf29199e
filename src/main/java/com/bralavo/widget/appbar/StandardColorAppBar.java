package com.bralavo.widget.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ColorUtils;
import com.bralavo.trial.TintAttributes;
import com.bralavo.trial.TintDrawable;
import com.bralavo.trial.ViewCompat;

/**
 * <p>
 * A {@link StandardAppBar} implementation using a shaded background drawable
 * and tinting the background and the separator with a color.
 * </p>
 * 
 */
public class StandardColorAppBar extends StandardAppBar {
	/**
	 * Shading amount used to derive the gradient colors of the background.
	 */
	private float shadeAlpha;
	/**
	 * Applied tint color to the background gradient and to the separator drawin
	 * elements of the AppBar.
	 */
	private int tintColor;
	
	/**
	 * Simple constructor to use when creating a view from code.
	 * 
	 * @param context
	 *            the {@link Context} that will show this view
	 */
	public StandardColorAppBar(final Context context) {
		this(context, null);
	}
	
	/**
	 * Main constructor used by layout inflation.
	 */
	public StandardColorAppBar(final Context context, final AttributeSet attrs) {
		// The super constructor has already run the overridden setSeparatorDrawable with tint 0.
		// setTintColor below re-tints that separator.
		super(context, attrs);
		// start super initialization
		this.tintColor = 0;
		// continue with class initialization
		final TintAttributes mapper;
		final TypedArray array;
		mapper = AttributeMapperCache.getMapper(TintAttributes.class);
		// The background must be built before setTintColor, which tints whatever getBackground
		// returns.
		array = context.obtainStyledAttributes(attrs, mapper.getIndices());
		// read custom attrs here:
		// obtain the alpha for the backgrounds
		this.shadeAlpha = mapper.getAlpha(array);
		// refresh the background
		this.updateBackground();
		// apply the tint (background and separator drawables)
		this.setTintColor(mapper.getTintColor(array));
		// recycle and finish
		array.recycle();
	}
	
	/**
	 * <p>
	 * Prepare the gradient background of this AppBar: a top to bottom
	 * {@link GradientDrawable} from a brighter to a darker variant of a gray
	 * base color, wrapped in a {@link TintDrawable}.
	 * </p>
	 */
	private void updateBackground() {
		// Constants and parameters
		// - base gray color 0xFFAAAAAA is -5592406
		final int centerColor = -5592406;
		// - shading values for the brighter and darker colors
		final float alphaBright = this.shadeAlpha;
		// The same shading is used in both directions, so the gradient is symmetric around the
		// gray.
		final float alphaDark = alphaBright;
		// Compute the color segment by darkening or lightening
		final int color0;
		final int color1;
		final int color2;
		// The top color is brighter, the middle is the base gray, and the bottom is darker.
		color0 = ColorUtils.brighten(centerColor, alphaBright);
		color1 = centerColor;
		color2 = ColorUtils.darken(centerColor, alphaDark);
		// construct the drawable
		final GradientDrawable gradientDrawable;
		final int[] colors;
		colors = new int[]{ color0, color1, color2 };
		gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		final TintDrawable drawable;
		// The tint starts at -1, so the real color takes effect only after setTintColor runs.
		drawable = new TintDrawable(gradientDrawable, -1);
		// configure the drawable
		drawable.setBounds(0, 0, this.getWidth(), this.getHeight());
		// the overridden setter ignores drawables, so go to the parent one
		super.setBackgroundDrawable(drawable);
	}
	
	/**
	 * A plain color becomes the tint, so the gradient background is kept.
	 */
	@Override
	public void setBackgroundColor(final int color) {
		// tint the background with specified color
		this.setTintColor(color);
	}
	
	/**
	 * <p>
	 * Sets the tint color and the shading of the background gradient of this
	 * AppBar.
	 * </p>
	 * 
	 * @param color
	 *            The tint color.
	 * @param alpha
	 *            The shading used for the background gradient.
	 * @see #setBackgroundColor(int)
	 */
	public void setBackgroundColor(final int color, final float alpha) {
		// rebuild the background only if shading changes
		if (alpha != this.shadeAlpha) {
			// apply the value only in this case
			this.shadeAlpha = alpha;
			// rebuild the background with the new value
			this.updateBackground();
		}
		// always prepare background color
		this.setBackgroundColor(color);
	}
	
	/**
	 * Ignoring outside backgrounds keeps getBackground a TintDrawable, which setTintColor casts
	 * to.
	 */
	@Override
	public void setBackgroundDrawable(final Drawable drawable) {
		// disallow external drawable
	}
	
	@Override
	public void setBackgroundResource(final int resid) {
		// disallow external resid
	}
	
	@Override
	void setSeparatorDrawable(final Drawable drawable) {
		final TintDrawable tintDrawable;
		// The separator is always stored as a TintDrawable, which setTintColor casts to.
		if (!(drawable instanceof TintDrawable)) {
			// create a drawable when not TintDrawable
			tintDrawable = new TintDrawable(drawable, this.tintColor);
		} else {
			// simple rebind when drawable is already TintDrawable
			tintDrawable = (TintDrawable) drawable;
			// A TintDrawable passed in is re-tinted in place.
			tintDrawable.setTintColor(this.tintColor);
		}
		super.setSeparatorDrawable(tintDrawable);
	}
	
	/**
	 * <p>
	 * Set the tint color to use for the background and separator drawables.
	 * </p>
	 * 
	 * @param tintColor
	 *            ARGB 32-bit integer to configure the tint color.
	 * @see TintDrawable
	 */
	public void setTintColor(final int tintColor) {
		// keep the color for later separators
		this.tintColor = tintColor;
		
		final TintDrawable background;
		final TintDrawable separatorDrawable;
		// update the backgound drawable
		background = (TintDrawable) this.getBackground();
		// The background is null before the first one is built.
		if (background != null) {
			background.setTintColor(tintColor);
		}
		// update the separator drawable
		separatorDrawable = (TintDrawable) this.getSeparatorDrawable();
		if (separatorDrawable != null) {
			separatorDrawable.setTintColor(tintColor);
		}
		// bypass the hardware accelerator cache:
		// force invalidation whole of AppBar and force invalidation of all
		// ActionSeparator children.
		this.invalidate();
		// With hardware acceleration, invalidating the bar alone does not redraw cached children,
		// so each separator is invalidated as well.
		if (ViewCompat.isHoneycombOrLater() && ViewCompat.isViewHardwareAccelerated(this)) {
			final int count;
			// iterate and invalidate all ActionSeparator instances
			count = this.getChildCount();
			for (int i = 0; i < count; i = i + 1) {
				final View child = this.getChildAt(i);
				if (child instanceof AppBarActions.ActionSeparator) {
					child.invalidate();
				}
			}
		}
	}
}

/*
 * Wraps the app bar's background and separator drawables in TintDrawable instances that carry the
 * current tint color. The constructor reads a color attribute and applies it through setTintColor.
 * setTintColor stores the color and re-tints any wrappers already installed, then invalidates the
 * bar. When the view is hardware accelerated on Honeycomb or later, it also invalidates each
 * ActionSeparator child.
 */
package com.bralavo.widget.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ColorAttrBinding;
import com.bralavo.trial.TintDrawable;
import com.bralavo.trial.ViewCompat;

/**
 * StandardAppBar whose background and separator drawables are tinted
 * with a configurable color, see {@link #setTintColor(int)}.
 */
public class EnhancedColorAppBar extends StandardAppBar{
	
	/**
	 * Color.TRANSPARENT is 0, which is also the int default the field holds while the superclass
	 * constructor runs.
	 */
	private int tintColor = Color.TRANSPARENT;

	public EnhancedColorAppBar(Context context) {
		this(context, null);
	}

	public EnhancedColorAppBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		ColorAttrBinding mapper = AttributeMapperCache
				.getMapper( ColorAttrBinding.class );
		TypedArray a = context.obtainStyledAttributes( attrs, mapper.getIndices() );
		
		// Applied after super, so drawables the superclass has already set are re-tinted with the
		// attribute's color.
		setTintColor( mapper.getColor( a ) );
		
		a.recycle();
	}
	
	
	public void setBackgroundDrawable(Drawable background) {
		// A null background is passed through without a wrapper.
		if( background == null ) {
			super.setBackgroundDrawable( background );
		} else {
			TintDrawable nu;
			// A drawable that is already a TintDrawable is re-tinted in place rather than wrapped
			// again, so wrappers never nest.
			if( !(background instanceof TintDrawable) ) {
				nu = new TintDrawable( background, tintColor );
			} else {
				nu = (TintDrawable)background;
				nu.setTintColor( tintColor );
			}
			super.setBackgroundDrawable( nu );
		}
	}
	
	void setSeparatorDrawable( Drawable drawable ) {
		TintDrawable nu;
		// This method has no null check, so a null drawable is wrapped as well.
		if( !(drawable instanceof TintDrawable) ) {
			nu = new TintDrawable( drawable, tintColor );
		} else {
			nu = (TintDrawable)drawable;
			nu.setTintColor( tintColor );
		}
		super.setSeparatorDrawable( nu );
	}
	
	public void setTintColor( int color ) {
		tintColor = color;
		// The casts assume that both drawables arrived through the overriding setters above and
		// are therefore TintDrawable instances.
		if( getBackground() != null ) {
			TintDrawable tinted = (TintDrawable)getBackground();
			if( tinted != null ) {
				tinted.setTintColor( color );
			}
			tinted = (TintDrawable)getSeparatorDrawable();
			if( tinted != null ) {
				tinted.setTintColor( color );
			}
			// Redraws the bar so the new color shows.
			invalidate();
			
			// when hardware accelerated, the separator children are redrawn explicitly
			if( ViewCompat.isHoneycombOrLater() && ViewCompat.isViewHardwareAccelerated( this ) ) {
				// Only ActionSeparator children are invalidated; the other children are left
				// alone.
				int nChildren = getChildCount();
				for( int i = 0; i < nChildren; i++ ) {
					View child = getChildAt( i );
					if( child instanceof AppBarActions.ActionSeparator ) {
						child.invalidate();
					}
				}
			}
		}
	}
}

package com.bralavo.widget.action;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bralavo.trial.CalloutPopup;

/**
 * A basic callout, with a container that can be configured to display 
 * any view, centered in the callout popup. 
 * <br/>
 * It is empty by default, so use {@link #setContentView(View)} to add a view
 * that is supposed to be displayed.
 */
public class QuickPopover extends CalloutPopup{
	
	/**
	 * One shared params object, so every content view is sized to its content and centered.
	 */
	private static final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( 
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER );

	public QuickPopover( Context context ) {
		this( context, null );
	}
	
	public QuickPopover(Context context, View view) {
		super( context );
		setContentView( view );
	}

	protected ViewGroup createContentView() {
		// A FrameLayout, so the single child can be centered by gravity.
		return new FrameLayout( layoutInflater.getContext());
	}
	
	protected void prepareView() {
	}
	
	public View getContentView() {
		// Returns null when no view has been set.
		return getContentView2().getChildAt(0);
	}
	
	public void setContentView( View v ) {
		ViewGroup c = getContentView2();
		// At most one child is kept; setting a view replaces the previous one, and null just
		// empties the callout.
		if( c.getChildCount() > 0 ) {
			c.removeAllViews();
		}
		if( v != null ) {
			ViewParent parent = v.getParent();
			// A view can have only one parent, and addView throws IllegalStateException otherwise,
			// so the view is detached from its current parent first.
			if( parent != null && parent instanceof ViewGroup ) {
				((ViewGroup)parent).removeView( v );
			}
			c.addView( v, -1, layoutParams );
		}
	}
}

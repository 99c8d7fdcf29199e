/*
 * Displays a tip in a callout as an optional icon, a title and a subtitle. createContentView
 * inflates the outer layout, fills its ViewStub with the inner layout, and caches the icon, title
 * and subtitle views found in the result. The setTips overloads then write into those cached
 * views, so they depend on createContentView having run first. The resource-id overloads treat an
 * icon id of 0 as no icon. The drawable overloads treat a null icon the same way.
 */
package com.bralavo.widget.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralavo.trial.CalloutPopup;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.StringGroupD;
import com.bralavo.trial.StringGroupE;

/**
 * Callout that shows a tip with an optional icon, a title and a subtitle.
 */
public class QuickTooltip extends CalloutPopup{

	private static final int viewStubId = DisplayUtils.getQuinaryConfigInt( StringGroupD.strD );
	private static final int titleId = DisplayUtils.getQuinaryConfigInt( StringGroupD.strC );
	private static final int subtitleId = DisplayUtils.getQuinaryConfigInt( StringGroupD.strZ );
	private static final int iconId = DisplayUtils.getQuinaryConfigInt( StringGroupD.strJ );

	
	private static final int layoutId = DisplayUtils.getQuaternaryConfigInt( StringGroupE.strZ );
	private static final int stubLayoutId = DisplayUtils.getQuaternaryConfigInt( StringGroupE.strUpperA );
	
	private ImageView iconView;
	private TextView titleView;
	private TextView subtitleView;
		
	public QuickTooltip(Context context) {
		super( context );
	}

	protected ViewGroup createContentView() {
		// The root is inflated without a parent and returned as the callout's content.
		ViewGroup root = (ViewGroup)layoutInflater.inflate( layoutId, null );
		ViewStub v = (ViewStub)root.findViewById( viewStubId );
		// The layout resource has to be set before inflate(). The icon, title and subtitle lookups
		// come after it because those views exist only once the stub is replaced.
		v.setLayoutResource( stubLayoutId );
		v.inflate();
		iconView = (ImageView)root.findViewById( iconId );
		titleView = (TextView)root.findViewById( titleId );
		subtitleView = (TextView)root.findViewById( subtitleId );

		return root;
	}

	protected void prepareView() {
		
	}
	
	public void setTips( int iconRId, int titleRId, int subtitleRId ) {
		// An icon id of 0 means no icon; GONE hides the icon and frees its space.
		if( iconRId != 0 ) {
			iconView.setImageResource( iconRId );
			iconView.setVisibility( View.VISIBLE );
		} else {
			iconView.setVisibility( View.GONE );
		}
		titleView.setText( titleRId );
		subtitleView.setText( subtitleRId );
	}
	
	public void setTips( int titleRId, int subtitleRId ) {
		// Forwards 0 as the icon id, so the icon is hidden.
		setTips( 0, titleRId, subtitleRId );
	}
	
	public void setTips( Drawable icon, CharSequence title, CharSequence subtitle ) {
		// A null drawable hides the icon, just as an id of 0 does in the resource-id overload.
		if( icon != null ) {
			iconView.setImageDrawable( icon );
			iconView.setVisibility( View.VISIBLE );
		} else {
			iconView.setVisibility( View.GONE );
		}
		titleView.setText( title );
		subtitleView.setText( subtitle );
	}
	
	public void setTips( CharSequence title, CharSequence subtitle ) {
		// Forwards a null icon, so only the title and subtitle are shown.
		setTips( null, title, subtitle );
	}
	
}

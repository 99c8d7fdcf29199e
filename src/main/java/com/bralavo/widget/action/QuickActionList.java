/*
 * Shows the popup's action items as rows in a container, with no title. The constructor finds the
 * container inside getContentView2 and clears the title. Each prepareView call empties the
 * container and adds one TextView per item returned by setupPopup(). Each row shows the item's
 * icon to the left of its title. When dismiss-on-click is on, the item's listener is wrapped so
 * that refreshBackground runs first.
 */
package com.bralavo.widget.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;
import com.bralavo.trial.ActionPopupWindow;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.StringGroupD;
import com.bralavo.trial.StringGroupE;

import java.util.List;

/**
 * Quick action popup that shows its actions as a list, without a title.
 */
public class QuickActionList extends ActionPopupWindow{

	private static final int listLayoutId = DisplayUtils.getQuaternaryConfigInt( StringGroupE.strY );
	private static final int itemLayoutId = DisplayUtils.getQuaternaryConfigInt( StringGroupE.strX );	
	
	private static final int containerId = DisplayUtils.getQuinaryConfigInt( StringGroupD.strI );
	
	private ViewGroup container;
	
	
	public QuickActionList( Context context ) {
		super(context);
		container = (ViewGroup)getContentView2().findViewById( containerId );
	
		// the list has no title
		setTitle( null );
	}

	private View createItemView( final String text, final Drawable icon,
			final View.OnClickListener listener ) {
		
		// Inflating with a null root keeps the view unattached, so addView later gives it the
		// container's default layout params.
		TextView v = (TextView)layoutInflater.inflate( itemLayoutId, null );
		
		v.setCompoundDrawablesWithIntrinsicBounds( icon, null, null, null );
		v.setText( text );
		// An item with no listener gets no click listener on its row.
		if( listener != null ) {
			v.setOnClickListener( listener );
		}
		return v;
	}
	
	protected int getLayoutResource() {
		return listLayoutId;
	}

	protected void prepareView() {
		// Clearing first keeps repeated prepareView calls from piling up duplicate rows.
		container.removeAllViews();	
		final List<ActionItem> list = setupPopup();
		
		for( int i = 0; i < list.size(); i++ ) {
			final String title = list.get( i ).getTitle();
			final Drawable icon = list.get( i ).getIcon();
			final View.OnClickListener listener = list.get( i ).getListenerAsOnClickListener();
			
			// A null listener stays null, so the row gets none. Otherwise the wrapped or plain
			// listener is passed on, depending on isDismissOnClick.
			View v = createItemView( title, icon, 
					listener == null ? null :
						isDismissOnClick() ? new View.OnClickListener(){
	
								public void onClick( View v ) {
									refreshBackground();
									listener.onClick( v );
								}
								
						} : listener );
			// These are set even for rows with no listener, so every row takes focus and presses
			// alike.
			v.setFocusable( true );
			v.setClickable( true );
			container.addView( v );
		}
	}	
}

/*
 * Shows the popup's action items as cells of a grid. The constructor finds the grid in the content
 * view and forwards each grid item click to that cell's own performClick. prepareLayout installs
 * an adapter over getActions(). Each cell is a TextView with its icon above its title, carrying
 * the item's listener. When dismiss-on-click is on, the cell's listener first calls
 * dismissWithDelay and then the item's listener.
 */
package com.bralavo.widget.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.IdKeys;
import com.bralavo.trial.StringGroupE;
import com.bralavo.trial.StubActionPopupAlt;

import java.util.List;

/**
 * Quick action popup that shows its actions in a grid.
 */
public class QuickActionGrid extends StubActionPopupAlt {
	private static final int columns = DisplayUtils.getQuaternaryConfigInt( StringGroupE.strD );
	
	private static final int gridViewId = DisplayUtils.getQuinaryConfigInt( IdKeys.actionGrid );
	
	static final int itemLayoutId = DisplayUtils.getQuaternaryConfigInt( StringGroupE.strE );
	
	GridView gridView;
	
	public QuickActionGrid(Context context) {
		super( context );
		// The content view built by the superclass must already hold a GridView with this id;
		// otherwise the cast or the setOnItemClickListener call fails.
		gridView = (GridView)getContentView().findViewById( gridViewId );
		gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			public void onItemClick( AdapterView<?> parent, View view,
					int position, long id ) {
				
				// Cells are made non-clickable in getView, so the grid receives the touch and
				// reports it here; performClick then runs the listener attached to that cell.
				view.performClick();
			}
		} );
	}
	
	protected void prepareLayout() {
		final List<ActionItem> list = getActions();
		
		gridView.setAdapter( new BaseAdapter() {
			public int getCount() {
				return list.size();
			}

			public Object getItem( int position ) {
				// getView reads the list directly by position rather than going through getItem.
				return null;
			}

			public long getItemId( int position ) {
				return position;
			}

			public View getView( int position, View convertView,
					ViewGroup parent ) {
				
				TextView v;
				// A recycled cell is reused as is. New cells take layout params from the grid but
				// are not attached to it, because the grid adds them itself.
				if( convertView == null ) {
					v = (TextView)QuickActionGrid.this.layoutInflater.inflate( itemLayoutId, gridView, false );
				} else {
					v = (TextView)convertView;
				}
				
				ActionItem item = list.get( position );
				final Drawable icon = item.getIcon();
				final String title = item.getTitle();
				final View.OnClickListener listener = item.getListenerAsOnClickListener();
				// A recycled cell may still hold the listener of an earlier position, so a null
				// listener must clear it explicitly.
				if( listener != null ) {
					v.setOnClickListener( isDismissOnClick() ? new View.OnClickListener(){

						public void onClick( View v ) {
							QuickActionGrid.this.dismissWithDelay();
							listener.onClick( v );
						}
						
					} : listener );
				} else {
					v.setOnClickListener( null );
				}
				// The icon goes in the top slot, so it sits above the title.
				v.setCompoundDrawablesWithIntrinsicBounds( null, icon, null, null );
				v.setText( title );
				// setOnClickListener makes the view clickable, which would swallow the grid's item
				// click; turning it off routes clicks through onItemClick instead.
				v.setClickable( false );
				
				return v;
			}
		} );
	}
	
	/**
	 * The stub's layout, looked up by name once when the class loads.
	 */
	protected int getStubLayoutId() {
		return columns;
	}
}

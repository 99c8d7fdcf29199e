package com.bralavo.widget.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.ResourceIdAttrBinding;
import com.bralavo.trial.StringGroupD;

/**
 * Holder for the views and interfaces used as app bar actions.
 */
public class AppBarActions {
	/**
	 * Holder for the nested action types only; it is never instantiated.
	 */
	private AppBarActions() {}
	
	/**
	 * Id given to an overlay view that has none, so resolveOverlay can find it again through its
	 * parent.
	 */
	static final int overlayId = DisplayUtils.getQuinaryConfigInt( StringGroupD.strM );
	
	/**
	 * A view that can be placed on an app bar as an action.
	 */
	public static interface ActionView {
		View asView();
	}
		
	/**
	 * Image button that can be used as an action. {@link ActionView} 
	 */
	public static class ActionButton extends ImageButton 
		implements ActionView {
		
		public ActionButton( Context context ) {
			super( context );
		}

		public ActionButton( Context context, final AttributeSet attrs ) {
			super( context, attrs );
		}

		public ActionButton( Context context, final AttributeSet attrs,
				final int defStyle ) {
			
			super( context, attrs, defStyle );
		}
		
		@Override
		public View asView() {
			return this;
		}
	}
	
	/**
	 * Textview that displays literal text as is
	 */	
	public static class ActionTextView extends TextView 
		implements ActionView {
		
		public ActionTextView( Context context ) {
			super( context );
		}

		public ActionTextView( Context context, final AttributeSet attrs ) {
			super( context, attrs );
		}

		public ActionTextView( Context context, final AttributeSet attrs,
				final int defStyle ) {
			
			super( context, attrs, defStyle );
		}
		
		@Override
		public View asView() {
			return this;
		}
	}

	public static class ActionSeparator 
		extends ImageView implements SeparatorAction {
				
		public ActionSeparator( Context context ) {
			super( context );
		}

		public ActionSeparator( Context context, final AttributeSet attrs ) {
			super( context, attrs );
		}

		public ActionSeparator( Context context, final AttributeSet attrs,
				final int defStyle ) {
			
			super( context, attrs, defStyle );
		}

		public View asView() {
			return this;
		}

		/**
		 * A drawable must be set. A width of 0, or -1 for a drawable with no intrinsic size,
		 * returns false.
		 */
		public boolean hasIntrinsicWidth() {
			return getDrawable().getIntrinsicWidth() > 0;
		}
	}

	public static class ActionSpringer 
		extends View implements SpringAction {
		
		public ActionSpringer( Context context ) {
			super( context );
		}

		public ActionSpringer( Context context, final AttributeSet attrs ) {
			super( context, attrs );
		}

		public ActionSpringer( Context context, final AttributeSet attrs,
				final int defStyle ) {
			
			super( context, attrs, defStyle );
		}

		public View asView() {
			return this;
		}
	}
		
	public static class ActionProgress 
		extends FrameLayout implements ProgressAction{
		
		private int overlayViewId;
		private View overlayView;
		
		public ActionProgress( Context context ) {
			this( context, null );
		}
		
		public ActionProgress( Context context, final AttributeSet attrs ) {
			this( context, attrs, 0 );
		}
		
		public ActionProgress( Context context, final AttributeSet attrs,
				final int defStyle ) {
			
			super( context, attrs, defStyle);
			// Starts hidden; it only becomes visible through showProgress(parent, true).
			setVisibility( GONE );
			
			ResourceIdAttrBinding mapper = AttributeMapperCache
					.getMapper( ResourceIdAttrBinding.class );
			// The overlay id comes from the layout attributes. The TypedArray is recycled as soon
			// as the id has been read.
			TypedArray a = context.obtainStyledAttributes( attrs, mapper.getIndices() );
			
			overlayViewId = mapper.getResourceId( a );
			
			a.recycle();
		}
		
		/**
		 * Returns the cached overlay if there is one, otherwise looks up overlayViewId in parent.
		 * A failed lookup resets the id to NO_ID, so later calls stop searching and return null. A
		 * null parent returns null but keeps the id for a later call. An id of NO_ID also clears
		 * the cached view.
		 */
		private View resolveOverlay( View parent ) {
			View overlay = overlayView;
			int lookup = overlayViewId;
			if( lookup != View.NO_ID ) {
				if( overlay == null && parent != null ) {
					overlay = parent.findViewById( lookup );
					if( overlay == null ) {
						lookup = View.NO_ID;
					}
				}
			} else {
				overlay = null;
			}
			overlayViewId = lookup;
			overlayView = overlay;
			return overlay;
		}
		
		public View asView() {
			return this;
		}
		
		/**
		 * The view to hide when the progress indicator is visible, using 
		 * this will reset the value for overlayViewId.
		 * If set, the overlay is the view that will be hidden/shown based 
		 * upon the visibility passed to {@link #showProgress(View, boolean)} 
		 * @param view instance to hide when a progress indicator is shown.
		 */
		public void setOverlayView( View view ) {
			overlayView = view;
			if( view != null ) {
				int id = view.getId();
				if( id == View.NO_ID ) {
					// Ensures the id is never NO_ID while an overlay is set. Every such view gets
					// the same overlayId.
					view.setId( id = overlayId );
				}
				overlayViewId = id; 
			} else {
				overlayViewId = View.NO_ID;
			}
		}
		
		public void showProgress( View parent, boolean visible ) {
			// always make sure we're in the proper visibility
			setVisibility( visible ? VISIBLE : GONE );
			
			// determine if we're suppose to hide/show any view by default
			View overlay = resolveOverlay( parent );
			if( overlay != null ) {
				// The overlay is always the opposite of the indicator: hidden while progress
				// shows, visible otherwise.
				overlay.setVisibility( visible ? GONE : VISIBLE );
			}
		}
	}

	/**
	 * Marker types for views with special roles on the bar; they add nothing to ActionView.
	 */
	static interface SpringAction extends ActionView {
		
	}

	static interface SeparatorAction extends ActionView {
		
	}
	
	/**
	 * Progress action recognition object
	 */
	public static interface ProgressAction extends ActionView{
		/**
		 * Pass in the parent view of this ProgressAction, accepting a call
		 * to show a progress indicator
		 * @param parent the parent that contains if specified or uses the ProgressAction item 
		 * @param visible true if indicator should be shown, false otherwise
		 */
		void showProgress( View parent, boolean visible );
	}
	

	/**
	 * Title action that displays literal text as is
	 */
	public static interface TitleAction extends ActionView {
		TextView getTextView();
		
		void showText( boolean visible );
	}
	
	public static class ActionTitle extends LinearLayout 
		implements TitleAction {
		private static final int titleTextId = DisplayUtils.getQuinaryConfigInt( StringGroupD.strC );
		private static final int logoId = DisplayUtils.getQuinaryConfigInt( StringGroupD.strN );
		
		private TextView titleText;
		private ImageView logoView;
		
		public ActionTitle( Context context ) {
			this( context, null );
		}
		
		public ActionTitle( Context context, final AttributeSet attrs ) {
			super( context, attrs );
			
			setOrientation( HORIZONTAL );
		}
		
		public View asView() {
			return this;
		}
		
		public ImageView getLogoView() {
			return logoView;
		}

		public TextView getTextView() {
			return titleText;
		}		

		protected void onFinishInflate() {
			super.onFinishInflate();
			// Children are only found after inflation. Until then getTextView and getLogoView
			// return null, and showLogo and showText fail.
			titleText = (TextView)findViewById( titleTextId ); 
			logoView = (ImageView)findViewById( logoId );
		}

		/**
		 * 
		 * @param visible whether or not the logo should be shown or not
		 */
		public void showLogo( boolean visible ){
			int vis = visible ? VISIBLE : GONE;
			logoView.setVisibility( vis );
		}
		
		public void showText( boolean visible ) {
			int vis = visible ? VISIBLE : GONE;
			titleText.setVisibility( vis );
		}
	}
}

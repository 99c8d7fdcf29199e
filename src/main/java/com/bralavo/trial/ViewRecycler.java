/*
 * Pools a gallery's item wrappers per view type, with each pool a SparseArray keyed by adapter
 * position. getView asks getScrapView for a view and records the result with addActiveView, and
 * scrapView moves a view from active to scrap. clearAll detaches and reports every pooled view and
 * empties both pools, and setViewTypeCount calls it before replacing the arrays.
 */
package com.bralavo.trial;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

/**
 * The ViewRecycler keeps two sets of views. 1. Scrapped views that are used in
 * getScrapView, 2. Active views that are currently displayed in a list.
 * 
 */
public class ViewRecycler {
	private SparseArray<View>[] activeViews;
	private SparseArray<View>[] scrapViews;
	public AbsListView.RecyclerListener listener;
	public ReflectionGallery gallery;
	
	public ViewRecycler(ReflectionGallery owner, int viewTypeCount) {
		gallery = owner;
		
		if(viewTypeCount < 1) {
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		}
		setViewTypeCount(viewTypeCount);
	}
	
	private void recycleViews(SparseArray<View>[] viewCollection) {
		if (viewCollection != null && viewCollection.length != 0) {
			for (SparseArray<View> recycledViews : viewCollection) {
				int numViews = recycledViews.size();
				
				for (int i = 0; i < numViews; i++) {
					View view = recycledViews.valueAt(i);
					if (view != null) {
						// Each pooled view is removed through removeViewDetached, the only route
						// the gallery honours.
						gallery.removeViewDetached(view, true);
						
						if (listener != null) {
							listener.onMovedToScrapHeap(view);
						}
					}
				}
				
				recycledViews.clear();	
			}	
		}
		
	}
	
	public View getScrapView(int selectedType, int position) {
		
		// An active view at this exact position is reused first, and otherwise a scrap view kept
		// for the same position.
		View recycledView = activeViews[selectedType].get(position);
		
		if (recycledView != null) {
			activeViews[selectedType].delete(position);
		} else {
			recycledView = scrapViews[selectedType].get(position);
			if (recycledView != null) {
				scrapViews[selectedType].remove(position);
			}
			// Active views far from the visible range are pushed to scrap only on this miss path.
			removeOutOfRange(selectedType, position, gallery.getFirstVisiblePosition(), gallery.getLastVisiblePosition());
		}
		return recycledView;
	}
	
	public void clearAll() {
		recycleViews(activeViews);
		recycleViews(scrapViews);
	}
	
	@SuppressWarnings("unchecked")
	public void setViewTypeCount(int count) {
		if (activeViews != null || scrapViews != null) {
			clearAll();
		}
		
		activeViews = new SparseArray[count];
		scrapViews = new SparseArray[count];
		
		for (int i = 0; i < count; i++) {
			activeViews[i] = new SparseArray<View>();
			scrapViews[i] = new SparseArray<View>();
		}
	}
	
	public void removeOutOfRange(int selectedType, int position, int first, int last) {
		SparseArray<View> active = activeViews[selectedType];
		
		int size = active.size();
		for (int i = 0; i < size; i++) {
			int pos = active.keyAt(i);

			// A view is scrapped when the requested position lies past one end of the visible
			// range and the view lies more than one slot beyond the other end. With first 10 and
			// last 14, a request for 15 scraps views at positions 8 and below.
			if ((position > last && pos < first - 1) || (position < first && pos > last + 1)) {
				scrapView(active.valueAt(i));
			}
		}
		
	}
	
	public void addActiveView(int actualType, int position, View wrapper) {
		activeViews[actualType].put(position, wrapper);
	}
	
	public void scrapView(View main) {
		if (main == null) {
			return;
		}
		
		int actualType = -1;
		int position = -1;
		// This finds the type and position that hold the view, and a view that is not active stays
		// where it is.
		for (int i = 0, length = activeViews.length; i < length; i++) {
			SparseArray<View> viewAtType = activeViews[i];
			int location = viewAtType.indexOfValue(main);
			
			if (location >= 0) {
				actualType = i;
				position = viewAtType.keyAt(location);
				break;
			}
		}
		
		if(actualType >= 0 && position >= 0) {
			scrapViews[actualType].put(position, main);
			activeViews[actualType].remove(position);
		}
		
		// The listener is told about any view that has no parent, whether or not it was active.
		if (listener != null && main.getParent() == null) {
			listener.onMovedToScrapHeap(main);
		}
	}
}

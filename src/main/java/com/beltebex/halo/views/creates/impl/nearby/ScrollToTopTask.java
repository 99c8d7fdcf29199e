/*
 * Scrolls the nearby card's scroll view to its top; showResults posts it after the list is filled.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.widget.ScrollView;

class ScrollToTopTask implements Runnable {
	
	final NearbyFragment fragment;
	
	ScrollToTopTask(NearbyFragment parent) {
		this.fragment = parent;
	}
	
	@Override
	public void run() {
		fragment.scrollView
				.fullScroll(ScrollView.FOCUS_UP);
	}
}

/*
 * Posted by showTrainInfo to scroll the detail page back to its top once the current message
 * finishes.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.widget.ScrollView;

 class ScrollToTopTask implements Runnable {
	 final TrainDetailCreator creator;
	 ScrollToTopTask(TrainDetailCreator creator) {
		this.creator = creator;
	}

	@Override
	public void run() {
		creator.scrollView.fullScroll(ScrollView.FOCUS_UP); 
	}
}

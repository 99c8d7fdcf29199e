/*
 * Touch interceptor for an ActionPopup's window: an outside touch dismisses the popup and is
 * consumed, while other events return false.
 */
package com.bralavo.trial;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {

	final ActionPopup popup;

	TouchDismissListener(final ActionPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		boolean retVal = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss();
			retVal = true;
		}
		return retVal;
	}

}

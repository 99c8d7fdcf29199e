/*
 * Touch interceptor for a CalloutPopup's window that dismisses the popup when a touch lands
 * outside it.
 */
package com.bralavo.trial;

import android.view.MotionEvent;
import android.view.View;

class CalloutTouchDismissListener implements View.OnTouchListener {

	final CalloutPopup popup;

	CalloutTouchDismissListener(final CalloutPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		boolean retVal = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss();
			// True consumes the outside touch; other events return false.
			retVal = true;
		}
		return retVal;
	}
}

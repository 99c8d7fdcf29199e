/*
 * Posted by ActionPopup.dismissWithDelay to close that popup's window after the delay.
 */
package com.bralavo.trial;

class DismissRunnable implements Runnable {

	final ActionPopup popup;

	DismissRunnable(final ActionPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.popupWindow.dismiss();
	}
}

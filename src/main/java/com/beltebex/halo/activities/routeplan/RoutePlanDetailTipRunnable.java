/*
 * Runs on the UI thread to give the detail screen's single toast new text and show it again.
 */
package com.beltebex.halo.activities.routeplan;

class RoutePlanDetailTipRunnable implements Runnable {

	final RoutePlanDetailActivity activity;
	private final String message;

	RoutePlanDetailTipRunnable(RoutePlanDetailActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.tipToast.setText(message);
		activity.tipToast.show();
	}
}

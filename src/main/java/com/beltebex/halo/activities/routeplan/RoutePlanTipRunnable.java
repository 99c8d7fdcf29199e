/*
 * Shows a message through the plan screen's shared toast by replacing its text. Meant to be posted
 * onto the UI thread.
 */
package com.beltebex.halo.activities.routeplan;

class RoutePlanTipRunnable implements Runnable {

	final RoutePlanActivity activity;
	private final String message;

	RoutePlanTipRunnable(RoutePlanActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.toast.setText(message);
		activity.toast.show();
	}
}

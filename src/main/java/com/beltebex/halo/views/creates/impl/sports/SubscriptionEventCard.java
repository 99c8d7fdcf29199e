package com.beltebex.halo.views.creates.impl.sports;

import android.app.Activity;

import com.beltebex.halo.views.callback.ItemListener;

/**
 * Home card of the subscribed events: 1 sports, 2 discounts, 3 concerts, 4 latest films. It is
 * the events card without an asked keyword.
 */
public class SubscriptionEventCard extends MoreEventsCard {

	public SubscriptionEventCard(Activity activity, int category, ItemListener callback) {
		super(activity, category, null, callback);
	}
}

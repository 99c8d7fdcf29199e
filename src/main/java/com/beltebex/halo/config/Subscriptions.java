/*
 * Defines two fixed catalogues of home-page subscription toggles. Each entry pairs an icon, a
 * title string, a preference key and a description string. The preference keys are the ones
 * MainPageActions reads through SubscriptionPrefs to decide which cards are enabled, so a key
 * change must be made in both places.
 */
package com.beltebex.halo.config;

import com.beltebex.halo.R;
import com.beltebex.halo.model.subscription.SubscriptionVO;

import java.util.ArrayList;
import java.util.List;

public class Subscriptions {
	/**
	 * Eight toggles: after the five shared with allSubscriptions come activity, common place and
	 * remind.
	 */
	public static final List<SubscriptionVO> subscriptions=new ArrayList<SubscriptionVO>();
	static{
		subscriptions.add(new SubscriptionVO(R.drawable.subscription_nearby,R.string.subscription_nearby,"sp_show_neary",R.string.subscription_nearby_desc));
		subscriptions.add(new SubscriptionVO(R.drawable.subscription_weather,R.string.subscription_weather,"sp_show_weather",R.string.subscription_weather_desc));
		subscriptions.add(new SubscriptionVO(R.drawable.subscription_help,R.string.subscription_help,"sp_show_help",R.string.subscription_help_desc));
		subscriptions.add(new SubscriptionVO(R.drawable.subscription_constellation,R.string.subscription_constellation,"sp_show_constellation",R.string.subscription_constellation_desc));
		subscriptions.add(new SubscriptionVO(R.drawable.subscription_movie,R.string.subscription_movie,"sp_show_movie",R.string.subscription_movie_desc));
		subscriptions.add(new SubscriptionVO(R.drawable.subscription_city,R.string.subscription_activity,"sp_show_activity",R.string.subscription_activity_desc));
		subscriptions.add(new SubscriptionVO(R.drawable.subscription_place,R.string.subscription_place,"sp_show_common_place",R.string.subscription_place_desc));
		subscriptions.add(new SubscriptionVO(R.drawable.subscription_remid,R.string.subscription_remid,"sp_show_remind",R.string.subscription_remid_desc));
	}
	
	/**
	 * Not a superset of subscriptions: it replaces activity, common place and remind with sports,
	 * discount and concert, again giving eight entries.
	 */
	public static final List<SubscriptionVO> allSubscriptions=new ArrayList<SubscriptionVO>();
	static{
		allSubscriptions.add(new SubscriptionVO(R.drawable.subscription_nearby,R.string.subscription_nearby,"sp_show_neary",R.string.subscription_nearby_desc));
		allSubscriptions.add(new SubscriptionVO(R.drawable.subscription_weather,R.string.subscription_weather,"sp_show_weather",R.string.subscription_weather_desc));
		allSubscriptions.add(new SubscriptionVO(R.drawable.subscription_help,R.string.subscription_help,"sp_show_help",R.string.subscription_help_desc));
		allSubscriptions.add(new SubscriptionVO(R.drawable.subscription_constellation,R.string.subscription_constellation,"sp_show_constellation",R.string.subscription_constellation_desc));
		allSubscriptions.add(new SubscriptionVO(R.drawable.subscription_movie,R.string.subscription_movie,"sp_show_movie",R.string.subscription_movie_desc));
		allSubscriptions.add(new SubscriptionVO(R.drawable.sport,R.string.subscription_sports,"sp_show_sports",R.string.subscription_sports_desc));
		allSubscriptions.add(new SubscriptionVO(R.drawable.groupbuy,R.string.subscription_discount,"sp_show_discount",R.string.subscription_discount_desc));
		// The music title and description go with the concert key, which MainPageActions reads for
		// the homeConcert card.
		allSubscriptions.add(new SubscriptionVO(R.drawable.concert,R.string.subscription_music,"sp_show_concert",R.string.subscription_music_desc));
	}
	
}

/*
 * Builds the ordered list of home-page cards for the current language mode and marks each card
 * enabled or not from stored subscription preferences. It keeps the last built list, plus a
 * name-keyed index of it, in static fields. Callers must run loadActions before reading actions or
 * actionMap, since both are only filled there. The preference checks read through one Context
 * captured at class load, so each rebuild picks up the user's latest choices.
 */
package com.beltebex.halo.config;

import android.content.Context;

import com.beltebex.halo.MainApplication;
import com.beltebex.halo.data.SubscriptionPrefs;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.main.MainPageActionShowVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPageActions {
	/**
	 * Fetched once when the class initializes; every preference check below reuses it.
	 */
	private static Context context=MainApplication.getAppContext();
	
	public static List<MainPageActionShowVO> actions;
	
	/**
	 * Rebuilt from scratch by each loadActions call and keyed by action name.
	 */
	public static final Map<String,MainPageActionShowVO> actionMap=new HashMap(); 
	
	/**
	 * When AppState.englishMode is true the list comes from buildDomesticActions, otherwise from
	 * buildEnActions; the same list object is stored in actions and returned.
	 */
	public static List<MainPageActionShowVO> loadActions(){
		if(AppState.englishMode){
			actions=buildDomesticActions();
		}else {
			actions=buildEnActions();
		}
		cacheActions(actions);
		return actions;
	}
	
	
	private static void cacheActions(List<MainPageActionShowVO> actionList) {
		// Clearing first drops names that only the other mode's list had, such as homeRoutePlan
		// after switching to the ten-card list. For a repeated name the first card keeps the slot.
		actionMap.clear();
		for (MainPageActionShowVO action : actionList) {
			String id=action.getActionName();
			if(!actionMap.containsKey(id)){
				actionMap.put(id, action);
			}
		}
	}

	public static boolean isWeatherEnabled() {
		return SubscriptionPrefs.isSubscribed(context, "sp_show_weather");
	}

	public static boolean isActivityEnabled() {
		return SubscriptionPrefs.isSubscribed(context, "sp_show_activity");
	}
	
	public static boolean isCommonPlaceEnabled() {
		return SubscriptionPrefs.isSubscribed(context, "sp_show_common_place");
	}

	private static List<MainPageActionShowVO> buildDomesticActions() {
		List<MainPageActionShowVO> actionList=new ArrayList<MainPageActionShowVO>();
		// Each card's position is the list size before it is added, so this card gets 0 and
		// homeAddMore gets 8; inserting a card shifts every later position.
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeHelp", isHelpEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeWeather", isWeatherEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeNearbyRecommed", isNearbyEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeDoubanActive", isActivityEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeRoutePlan", isCommonPlaceEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeConstellation", isConstellationEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeRemind", isRemindEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeSugguestion", isSuggestionEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeAddMore", true));
		return actionList;
	}

	/**
	 * Ten cards numbered 0 to 9; in both lists homeAddMore is last and always enabled.
	 */
	private static List<MainPageActionShowVO> buildEnActions() {
		List<MainPageActionShowVO> actionList=new ArrayList<MainPageActionShowVO>();
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeHelp", isHelpEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeWeather", isWeatherEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeEnNearbyRecommed", isNearbyEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeSugguestion", isSuggestionEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeEnConstellation", isConstellationEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeLatestFilm", isMovieEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeSports", isSportsEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeDiscont", isDiscountEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeConcert", isConcertEnabled()));
		actionList.add(new MainPageActionShowVO(actionList.size(),"homeAddMore", true));
		return actionList;
	}


	private static boolean isHelpEnabled() {
		return SubscriptionPrefs.isSubscribed(context, "sp_show_help");
	}
	
	private static boolean isRemindEnabled() {
		// Returns true without reading a preference, so the reminder card is enabled on every
		// rebuild.
		return true;
	}

	private static boolean isSuggestionEnabled() {
		// Follows the mode flag at build time instead of a stored preference.
		return AppState.englishMode;
	}

	private static boolean isNearbyEnabled() {
		// The key spelling must match the one Subscriptions uses for the nearby toggle, or this
		// check reads a different preference.
		return SubscriptionPrefs.isSubscribed(context, "sp_show_neary");
	}

	private static boolean isConstellationEnabled() {
		return SubscriptionPrefs.isSubscribed(context, "sp_show_constellation");
	}

	private static boolean isSportsEnabled() {
		return SubscriptionPrefs.isSubscribed(context, "sp_show_sports");
	}

	private static boolean isMovieEnabled() {
		return SubscriptionPrefs.isSubscribed(context, "sp_show_movie");
	}

	private static boolean isDiscountEnabled() {
		return SubscriptionPrefs.isSubscribed(context, "sp_show_discount");
	}

	private static boolean isConcertEnabled() {
		return SubscriptionPrefs.isSubscribed(context, "sp_show_concert");
	}
}

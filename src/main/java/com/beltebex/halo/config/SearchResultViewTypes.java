/*
 * Maps search result action names to the layout and adapter view type used to draw each result,
 * and to the string resource used as its title. getViewType never returns null: any action without
 * an entry, including null, falls back to a fresh NORMAL view type. getTitle, by contrast, returns
 * null for a null or unknown action.
 */
package com.beltebex.halo.config;

import android.content.Context;

import com.beltebex.halo.R;
import com.beltebex.halo.model.search.base.ResultViewTypeVo;
import com.beltebex.halo.util.HaloUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchResultViewTypes {

	/**
	 * Keys are exact action names. uCall and uMessage share view type 0 and the same layout, as
	 * uJoke and uWeiboJokeCold share the joke card (8). Every other entry has its own view type
	 * number.
	 */
	public static final Map<String, ResultViewTypeVo> resultViewTypes = new HashMap<String, ResultViewTypeVo>();

	static {
		resultViewTypes.put("NORMAL", new ResultViewTypeVo(4, R.layout.list_item_normal, "NORMAL"));
		resultViewTypes.put("uCall", new ResultViewTypeVo(0, R.layout.list_item_contact, "uCall"));
		resultViewTypes.put("uMessage", new ResultViewTypeVo(0, R.layout.list_item_contact, "uMessage"));
		resultViewTypes.put("uWeather", new ResultViewTypeVo(1, R.layout.home_list_item_weather, "uWeather"));
		resultViewTypes.put("uPic", new ResultViewTypeVo(2, R.layout.list_item_pic, "uPic"));
		resultViewTypes.put("uMusic", new ResultViewTypeVo(3, R.layout.list_item_music, "uMusic"));
		resultViewTypes.put("uOpenWeb", new ResultViewTypeVo(5, R.layout.list_item_to_website, "uOpenWeb"));
		resultViewTypes.put("UNINSTALL", new ResultViewTypeVo(6, R.layout.list_item_unistall, "UNINSTALL"));
		resultViewTypes.put("SEARCHAPP", new ResultViewTypeVo(7, R.layout.list_item_search_app, "SEARCHAPP"));
		resultViewTypes.put("uJoke", new ResultViewTypeVo(8, R.layout.list_item_joke, "uJoke"));
		resultViewTypes.put("uWeiboJokeCold", new ResultViewTypeVo(8, R.layout.list_item_joke, "uWeiboJokeCold"));
		resultViewTypes.put("uNews", new ResultViewTypeVo(9, R.layout.list_item_news, "uNews"));
		resultViewTypes.put("uWiki", new ResultViewTypeVo(10, R.layout.list_item_wiki, "uWiki"));
		// View type numbers span -3 to 10, with 0 and 8 each shared, so the sixteen entries use
		// fourteen distinct numbers.
		resultViewTypes.put("uMovie", new ResultViewTypeVo(-1, R.layout.list_item_movie, "uMovie"));
		resultViewTypes.put("uSearchWeb", new ResultViewTypeVo(-2, R.layout.list_item_search_web, "uSearchWeb"));
		resultViewTypes.put("uRemind", new ResultViewTypeVo(-3, R.layout.list_item_remind, "uRemind"));
	}

	/**
	 * Covers 27 actions, more than resultViewTypes does. For example, uTrain and uFlight have a
	 * title here but are drawn with the NORMAL layout by getViewType.
	 */
	public static final Map<String, Integer> titleResIds = new HashMap<String, Integer>();

	static {
		titleResIds.put("NORMAL", R.string.action_name_normal);
		titleResIds.put("uCall", R.string.action_name_tel);
		titleResIds.put("uMessage", R.string.action_name_sms);
		titleResIds.put("uWeather", R.string.action_name_weather);
		titleResIds.put("uPic", R.string.action_name_pic);
		titleResIds.put("uMusic", R.string.action_name_music);
		titleResIds.put("uOpenWeb", R.string.action_name_open_web);
		titleResIds.put("UNINSTALL", R.string.action_name_unistall);
		titleResIds.put("SEARCHAPP", R.string.action_name_search_app);
		titleResIds.put("uJoke", R.string.action_name_joke);
		titleResIds.put("uNews", R.string.action_name_news);
		titleResIds.put("uWiki", R.string.action_name_wiki);
		titleResIds.put("WEBVIEW_OPEN", R.string.action_name_web_view);
		titleResIds.put("uWeiboJokeCold", R.string.action_name_cold_joke);
		titleResIds.put("uTrain", R.string.action_name_train);
		titleResIds.put("uFlight", R.string.action_name_plane);
		titleResIds.put("uNearby", R.string.action_name_nearby);
		titleResIds.put("uRoute", R.string.action_name_route);
		titleResIds.put("uOpenNativeApp", R.string.action_name_sys);
		titleResIds.put("uLocalSetting", R.string.action_name_app);
		titleResIds.put("uMovie", R.string.action_name_movie);
		titleResIds.put("uStock", R.string.action_name_stock);
		titleResIds.put("uSearchWeb", R.string.action_name_search_web);
		titleResIds.put("uRemind", R.string.action_name_remind);
		titleResIds.put("uInterest", R.string.action_name_interest);
		titleResIds.put("uStar", R.string.action_name_constellation);
		titleResIds.put("uTips", R.string.action_name_tips);
	}

	/**
	 * Builds a new object on every call with the same values as the NORMAL entry, so it is never
	 * the same instance as resultViewTypes.get("NORMAL").
	 */
	public static ResultViewTypeVo defaultViewType() {
		return new ResultViewTypeVo(4, R.layout.list_item_normal, "NORMAL");
	}

	public static ResultViewTypeVo getViewType(String action) {
		// The map is final and filled at class load, so the null test never fails. HashMap accepts
		// a null key, so a null action also falls through to the default.
		if(resultViewTypes!=null&&resultViewTypes.get(action)!=null){
			return resultViewTypes.get(action);
		}
		return defaultViewType();
	}

	public static String getTitle(Context ctx, String action) {
		if (action == null) {
			return null;
		}
		Integer resId = titleResIds.get(action);
		// Known actions resolve through HaloUtils.getStringResource with the caller's context.
		// Title-only keys such as WEBVIEW_OPEN and uTips still get a title here.
		return resId == null ? null : HaloUtils.getStringResource(ctx, resId);
	}
}

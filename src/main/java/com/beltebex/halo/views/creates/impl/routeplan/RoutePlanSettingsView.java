/*
 * Settings screen for the preferred travel mode (walk 1, bus 2, drive 3) and the stored company
 * and home places, all kept in the settings preferences. initData takes a snapshot of the stored
 * names and detail addresses. Tapping a place row opens a place picker with request code 100, and
 * onActivityResult reloads that place from prefs; the clear buttons remove its name and address
 * keys. On back, the session's addresses are compared with the snapshot, and the activity finishes
 * with result 1210 and a flag saying whether they changed. Mode taps are saved at once and do not
 * count toward that flag.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.routeplan.RouteplanPlaceSettingsActivity;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.PrefsHelper;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

public class RoutePlanSettingsView extends BaseCreateView {

	/**
	 * 0 when no mode has been saved; updateRouteIcons then changes none of the three icons.
	 */
	int routeType;
	View walkButton;
	View busButton;
	View driveButton;
	View companyLayout;
	View homeLayout;
	View clearHomeButton;
	View clearCompanyButton;
	
	private TextView companyAddressView;
	private TextView homeAddressView;
	
	/**
	 * Values picked or cleared during this session; they stay null until then. Only the addresses
	 * feed hasChanges.
	 */
	private String savedCompanyName;
	private String savedCompanyAddress;
	private String savedHomeName;
	private String savedHomeAddress;
	
	/**
	 * Snapshot taken in initData, with an empty string for any missing key.
	 */
	private String initialCompanyName;
	private String initialHomeName;
	private String initialCompanyAddress;
	private String initialHomeAddress;
	
	SharedPreferences prefs;
	
	private View rootView;
	
	Handler handler = new Handler();
	
	/**
	 * One listener for all seven clickable views; it tells them apart by identity.
	 */
	View.OnClickListener clickListener = new SettingsClickListener(this);

	Activity activity;
	
	public RoutePlanSettingsView(Activity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}
	
	/**
	 * 存储出行方式
	 * @param routeType
	 */
	final void saveRouteType(int routeType) {
		// Saved at once with commit, so a mode choice survives even when the back key's change
		// flag is false.
		prefs.edit().putInt("settings.route.plan.route.type", routeType).commit();
	}
	
	/**
	 * Null-aware inequality in which two nulls count as equal: isDifferent(null, "") is true and
	 * isDifferent("a", "a") is false.
	 */
	private boolean isDifferent(Object a, Object b) {
		return (a != null && !a.equals(b)) || (a == null && b != null);
	}

	/**
	 * Highlights exactly one icon for values 1 to 3; any other value changes nothing.
	 */
	final void updateRouteIcons(int routeType) {
		if (1 == routeType) {
			walkButton.setBackgroundResource(R.drawable.navi_walk_highlight);
			busButton.setBackgroundResource(R.drawable.navi_bus);
			driveButton.setBackgroundResource(R.drawable.navi_drive);
		} else if (2 == routeType) {
			walkButton.setBackgroundResource(R.drawable.navi_walk);
			busButton.setBackgroundResource(R.drawable.navi_bus_highlight);
			driveButton.setBackgroundResource(R.drawable.navi_drive);
		} else if (3 == routeType) {
			walkButton.setBackgroundResource(R.drawable.navi_walk);
			busButton.setBackgroundResource(R.drawable.navi_bus);
			driveButton.setBackgroundResource(R.drawable.navi_drive_highlight);
		}
	}

	
	/**
	 * Static and launched from AppState.activity with request code 710. This view's
	 * onActivityResult reacts only to 100.
	 */
	public static void startPlaceSettings() {
        Intent intent = new Intent(AppState.activity, RouteplanPlaceSettingsActivity.class);
		HaloUtils.startActivityForResultWithAnim(AppState.activity, intent, 710);
	}
	
	/**
	 * The two views show place names, not detail addresses.
	 */
	private void refreshAddresses() {
        companyAddressView.setText(initialCompanyName);
        homeAddressView.setText(initialHomeName);
        updateRouteIcons(routeType);
	}

	/**
	 * Only the name and detail address keys are removed; lat and lon keys stay. Setting the
	 * address to "" counts as a change when one was stored at start: initial "X" becomes "", which
	 * differs, while an initial "" gives no change.
	 */
	final void clearHomePlace() {
		prefs.edit().remove("settings.language.common.place.home").commit();
		prefs.edit().remove("settings.language.common.place.home.detail.address").commit();
		savedHomeAddress = "";
		homeAddressView.setText(null);
	}

	/**
	 * Same as clearHomePlace for the company keys: an initial non-empty address makes hasChanges
	 * true after clearing.
	 */
	final void clearCompanyPlace() {
		prefs.edit().remove("settings.language.common.place.company").commit();
		prefs.edit().remove("settings.language.common.place.company.detail.address").commit();
		savedCompanyAddress = "";
		companyAddressView.setText(null);
	}
	
	/**
	 * Reached from the back key. The boolean extra tells the caller whether a place address
	 * differs from the one seen in initData.
	 */
	private void finishWithResult() {
		boolean isChange = hasChanges();
		Intent intent = new Intent();
		intent.putExtra("route_settings_is_change_key", isChange);
		activity.setResult(1210, intent);
		activity.finish();
	}

	private boolean hasChanges() {
		// Compares detail addresses only. The saved values stay null until a place is picked or
		// cleared in this session.
		boolean hasChanges1 = savedCompanyAddress != null && isDifferent(initialCompanyAddress, savedCompanyAddress);
		boolean hasChanges2 = savedHomeAddress != null && isDifferent(initialHomeAddress, savedHomeAddress);
		return hasChanges1 || hasChanges2;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reacts only to the picker's result: request 100 with result 200, which PlaceSearchView
		// sets after saving. data must be non-null. For example, picking a company whose address
		// equals the initial one leaves hasChanges false.
		if (100 == requestCode && 200 == resultCode) {
			Bundle bundle = data.getExtras();
			int flag = bundle.getInt("route_plan_place_select_key");
			// The picker sends back the select type it was started with, which decides which place
			// to reload from prefs.
			if (flag == 1) {
				savedCompanyName = prefs.getString("settings.language.common.place.company", "");
				savedCompanyAddress = prefs.getString("settings.language.common.place.company.detail.address", "");
				companyAddressView.setText(savedCompanyName);
			} else if (flag == 2) {
				savedHomeName = prefs.getString("settings.language.common.place.home", "");
				savedHomeAddress = prefs.getString("settings.language.common.place.home.detail.address", "");
				homeAddressView.setText(savedHomeName);
			}
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// A repeat count of 0 means a held back key finishes only once; every other key goes to
		// the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finishWithResult();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	public void initViews() {
		walkButton = rootView.findViewById(R.id.img_walk);
		busButton = rootView.findViewById(R.id.img_bus);
		driveButton = rootView.findViewById(R.id.img_drive);
		companyLayout = rootView.findViewById(R.id.company_lay);
		homeLayout = rootView.findViewById(R.id.home_lay);
		companyAddressView = (TextView) rootView.findViewById(R.id.company_address);
		homeAddressView = (TextView) rootView.findViewById(R.id.home_address);
    	// 清空地址
		clearCompanyButton = rootView.findViewById(R.id.clear_company);
		clearHomeButton = rootView.findViewById(R.id.clear_home);
	}

	@Override
	public void initData() {
		prefs = PrefsHelper.getSettingsPrefs(activity);
		
		// 0 when unset, so no icon is highlighted until a mode is chosen.
		routeType = prefs.getInt("settings.route.plan.route.type", 0);
		
		initialCompanyName = prefs.getString("settings.language.common.place.company", "");
        initialHomeName = prefs.getString("settings.language.common.place.home", "");
        initialCompanyAddress = prefs.getString("settings.language.common.place.company.detail.address", "");
        initialHomeAddress = prefs.getString("settings.language.common.place.home.detail.address", "");
	}

	@Override
	public void bindListeners() {
		walkButton.setOnClickListener(clickListener);
		busButton.setOnClickListener(clickListener);
		driveButton.setOnClickListener(clickListener);
		// 修改地址
		companyLayout.setOnClickListener(clickListener);
		homeLayout.setOnClickListener(clickListener);
    	// 清空地址
		clearCompanyButton.setOnClickListener(clickListener);
		clearHomeButton.setOnClickListener(clickListener);
	}

	@Override
	public void loadContent() {
		// 设置地址详细信息
        refreshAddresses();
	}
}

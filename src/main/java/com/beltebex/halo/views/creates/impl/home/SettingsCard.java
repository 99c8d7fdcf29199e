/*
 * Drives the settings panel. It fills the location and version texts, wires the language,
 * subscription, city and GPS-refresh entries to their listeners, and schedules a refresh 5 seconds
 * after start. Results from child screens arrive in onActivityResult. Request 600 with result 1100
 * applies a language choice stored in shared preferences and restarts MainActivity, and request
 * 700 with result 1200 reopens MainActivity. initViews must run before bindListeners and start,
 * because both use the views it looks up.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.service.AppUpdater;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocaleConfig;
import com.beltebex.halo.util.LocationUtil;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import org.apache.commons.lang3.StringUtils;

public class SettingsCard extends BaseCreateView {

	Activity activity;
	private View rootView;

	private View languageLayout;
	private View subscriptionLayout;
	private View cityLayout;

	private TextView versionText;
	private ImageView refreshButton;
	private TextView locationText;

	private Handler handler = new Handler();

	public SettingsCard(Activity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}

	/**
	 * Spins the view a full turn around its center over 1000 ms. Repeat count 1 plays the
	 * animation twice, so the view makes two turns in 2 s.
	 */
	final void rotateView(View view) {
		RotateAnimation rotateAnim = new RotateAnimation(0, 360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnim.setDuration(1000);
		rotateAnim.setRepeatCount(1);
		view.startAnimation(rotateAnim);
	}

	/**
	 * Reads shared AppState. In englishMode it shows district followed directly by street with no
	 * separator; otherwise it shows token, a comma, then lastQuery. A null or empty district or
	 * lastQuery shows the failure string instead.
	 */
	final void updateLocationText() {
		if (AppState.englishMode) {
			if (!StringUtils.isEmpty(AppState.district)) {
				locationText.setText(AppState.district + AppState.street);
			} else {
				locationText.setText(HaloUtils.getStringResource(activity, R.string.location_no_success));
			}
		} else {
			if (!StringUtils.isEmpty(AppState.lastQuery)) {
				locationText.setText(AppState.token + "," + AppState.lastQuery);
			} else {
				locationText.setText(HaloUtils.getStringResource(activity, R.string.location_no_success));
			}
		}
	}

	private void updateVersion() {
		String version = AppUpdater.getCurrentVersionName(activity);
		versionText.setText(version);
	}

	/**
	 * The runnable gets this card so it can act on it after 5 s. Each call posts a new runnable,
	 * so repeated calls stack up.
	 */
	final void delayRefresh() {
		handler.postDelayed(new HomeRefreshRunnable(this),
				5000L);
	}

	private void applyLanguageChange() {
		SharedPreferences preferences = activity.getSharedPreferences(
				"com.beltebex.halo.sys.settings", Context.MODE_PRIVATE);
		// The temp value holds the choice made on the language page. The committed value is
		// overwritten only when the two differ; if they are equal, nothing below runs.
		int tempLanguage = preferences.getInt("settings.language.temp.vaule", 0);
		int language = preferences.getInt("settings.language.vaule", 0);

		if (tempLanguage != language) {
			// commit() writes synchronously, so the new value is stored before the mode switch and
			// restart below.
			preferences.edit().putInt("settings.language.vaule", tempLanguage).commit();
			// Value 1 forces englishMode on and 2 forces it off; both always go on to restart,
			// even if the mode was already set. Any other value derives the mode from whether the
			// stored AppState position passes LocationUtil.isWithinRange.
			if (tempLanguage == 1) {
				AppState.englishMode = true;
			} else if (tempLanguage == 2) {
				AppState.englishMode = false;
			} else {
				// When the derived mode equals the current one, the method returns early: the new
				// preference is saved, but there is no locale change and no restart.
				if (LocationUtil.isWithinRange(AppState.lat, AppState.lng)) {
					if (!AppState.englishMode) {
						AppState.englishMode = true;
					} else {
						return;
					}
				} else {
					if (AppState.englishMode) {
						AppState.englishMode = false;
					} else {
						return;
					}
				}
			}
			if (AppState.englishMode) {
				LocaleConfig.applyLocale(activity, "chinese");
			} else {
				LocaleConfig.applyLocale(activity, "english");
			}
			Intent intent = new Intent(activity, MainActivity.class);
			// CLEAR_TOP finishes any activities above an existing MainActivity in the task instead
			// of stacking a new copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			HaloUtils.startActivityWithAnim(activity, intent);
		}
	}

	private void openMainPage() {
		HaloUtils.startActivityForResultWithFlags(activity, MainActivity.class, true, 700);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 600 is paired with 1100, the result LanguageSettingsPage.closePage sets. The two
		// checks are independent ifs, but no single result can satisfy both pairs.
		if (requestCode == 600
				&& resultCode == 1100) {
			applyLanguageChange();
		}
		// 1200 is the result SubscriptionPage.closePage sets before finishing.
		if (requestCode == 700
				&& resultCode == 1200) {
			openMainPage();
		}
	}

	@Override
	public void initViews() {
		languageLayout = rootView.findViewById(R.id.language_settings_lay);
		subscriptionLayout = rootView.findViewById(R.id.lay_subscription);
		cityLayout = rootView.findViewById(R.id.lay_city_setting);
		locationText = (TextView) rootView.findViewById(R.id.txt_locate_info);
		refreshButton = (ImageView) rootView.findViewById(R.id.refresh_gps);
		versionText = (TextView) rootView.findViewById(R.id.txt_version);
	}

	@Override
	public void loadData() {

	}

	@Override
	public void bindListeners() {
		languageLayout.setOnClickListener(new LanguageSettingsClickListener(this));
		subscriptionLayout.setOnClickListener(new SubscriptionCenterClickListener(this));
		cityLayout.setOnClickListener(new CitySettingClickListener(this));
		refreshButton.setOnClickListener(new HomeRefreshClickListener(this));
	}

	@Override
	public void start() {
		// Shows the current state immediately, then schedules the delayed refresh.
		updateLocationText();
		updateVersion();
		delayRefresh();
	}

}

/*
 * Shows the language choices as a list with the saved choice checked, then closes back to its
 * caller with a fixed result code. loadData reads the saved language id from shared preferences
 * and builds one LanguageSettings per LanguageOptions entry. start then gives that list and the
 * title view to a LanguageAdapter, so loadData must run before start. Both the return view and the
 * back key go through closePage.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.adapter.home.LanguageAdapter;
import com.beltebex.halo.config.LanguageOptions;
import com.beltebex.halo.model.settings.LanguageSettings;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LanguageSettingsPage extends BaseCreateView {

	private ListView listView;
	private View returnLayout;
	private TextView titleText;
	SharedPreferences preferences;

	Handler handler = new Handler();

	private Activity activity;
	private View rootView;
	private List<LanguageSettings> languages;

	public LanguageSettingsPage(Activity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}

	/**
	 * Appends one entry per key of LanguageOptions.LANGUAGE_NAMES, in that map's iteration order,
	 * and marks only the entry whose key equals languageId as checked. For example, with id 1 only
	 * key 1 is checked, and an id matching no key leaves every entry unchecked. The list is not
	 * cleared first, so calling this twice on one list duplicates entries.
	 */
	public static void fillLanguages(int languageId, List<LanguageSettings> list) {
		Iterator<Integer> iterator = LanguageOptions.LANGUAGE_NAMES.keySet().iterator();
		while (iterator.hasNext()) {
			int key = iterator.next();
			int nameId = LanguageOptions.LANGUAGE_NAMES.get(key);
			boolean isChecked = languageId == key;
			LanguageSettings settings = new LanguageSettings(key, nameId, isChecked);
			list.add(settings);
		}
	}

	final void closePage() {
		// SettingsCard.onActivityResult matches result 1100 together with request code 600 to
		// apply a pending language change.
		activity.setResult(1100, new Intent());
		activity.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press closes the page; repeated events and other keys
		// fall through to the base handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			closePage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void initViews() {
		listView = (ListView) rootView.findViewById(R.id.listview);
		returnLayout = rootView.findViewById(R.id.return_lay);
		titleText = (TextView) rootView.findViewById(R.id.sys_language_settings_title);
	}

	@Override
	public void loadData() {
		preferences = activity.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE);
		// A missing value reads as 0, so an entry starts checked only if LanguageOptions has a key
		// 0.
		int presentLanguage = preferences.getInt("settings.language.vaule", 0);
		languages = new ArrayList<LanguageSettings>();
		fillLanguages(presentLanguage, languages);
	}

	@Override
	public void bindListeners() {
		returnLayout.setOnClickListener(new LanguageCloseListener(this));
	}

	@Override
	public void start() {
		LanguageAdapter adapter = new LanguageAdapter(activity, languages,
				titleText);
		listView.setAdapter(adapter);
	}

}

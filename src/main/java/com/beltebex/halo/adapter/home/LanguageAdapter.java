/*
 * Lists language options, each with a toggle; the checked entry's toggle is on and disabled, so it
 * can only be left by choosing another entry. Tapping an unchecked toggle reaches selectLanguage
 * through LanguageClickListener, which moves the checked flag, works out the language name used
 * for display, retitles the screen, stores the choice in shared preferences and rebinds the list
 * so each row's name shows in the new language.
 */
package com.beltebex.halo.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltebex.halo.R;
import com.beltebex.halo.model.settings.LanguageSettings;
import com.beltebex.halo.util.LocaleConfig;
import com.beltebex.halo.util.LocationUtil;

import java.util.List;

/**
 * 语言设置适配器
 */
public class LanguageAdapter extends BaseAdapter {

	private Activity activity;
	private List<LanguageSettings> languages;
	/**
	 * Title view owned by the hosting screen; selectLanguage rewrites its text.
	 */
	private TextView titleView; 
	
	/**
	 * Name handed to LocaleConfig to look up strings in the chosen language; it starts from
	 * LocaleConfig.currentLanguage and only selectLanguage changes it.
	 */
	private String languageName ;
	
	public LanguageAdapter(Activity activity, List<LanguageSettings> languages, TextView titleView) {
		this.activity = activity;
		this.languages = languages;
		this.titleView = titleView;
		languageName = LocaleConfig.currentLanguage;
	}

	/**
	 * Every entry whose value equals language is checked and all others are unchecked.
	 */
	final void selectLanguage(int language) {
		for (LanguageSettings obj: languages) {
			if (obj.getValue() == language) {
				obj.setChecked(true);
			} else {
				obj.setChecked(false);
			}
		}

		// Value 0 follows the device locale, chinese when LocationUtil reports a Chinese locale
		// and english otherwise; 1 means chinese and any other value english.
		if(language == 0){
			if(LocationUtil.isChineseLocale(activity)){
				languageName = "chinese";
			}else{
				languageName = "english";
			}
		}else if( 1 == language ){
			languageName = "chinese";
		}else{
			languageName = "english";
		}
		titleView.setText(LocaleConfig.getLanguageString(R.string.sys_language_settings_title,languageName));
		persistLanguage(language);
		notifyDataSetChanged();
	}

	/**
	 * commit writes synchronously on the calling thread and stores the raw value, so 0 is kept as
	 * follow-the-device rather than as the resolved language.
	 */
	private void persistLanguage(int language) {
		activity.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE).edit()
				.putInt("settings.language.temp.vaule", language).commit();
	}

	@Override
	public int getCount() {
		return languages != null ? languages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the LanguageSettings record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// get the info record.
		LanguageSettings language = languages.get(position);
		LanguageViewHolder h;
		if (convertView == null) {
			h = new LanguageViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.home_list_item_constellation_settings_sub_item, null);
			h.nameView = (TextView) convertView.findViewById(R.id.constellation_name);
			h.toggle = (ToggleButton) convertView.findViewById(R.id.toggle_button);

			// save the info in view holder.
			convertView.setTag(h);
		} else {
			// get the info in view holder, and set the contents of view.
			h = (LanguageViewHolder) convertView.getTag();
		}

		h.nameView.setText(LocaleConfig.getLanguageString(language.getNameResid(),languageName));

		if (language.isChecked()) {
			h.toggle.setChecked(true);
			// Disabling the checked toggle means a tap cannot switch the current choice off.
			h.toggle.setEnabled(false);
		} else {
			h.toggle.setChecked(false);
			h.toggle.setEnabled(true);
		}

		// A new listener on each bind ties a recycled toggle to the language of its current row.
		h.toggle.setOnClickListener(new LanguageClickListener(this,language));

		return convertView;
	}
}

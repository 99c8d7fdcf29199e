/*
 * A settings screen for choosing constellations, kept as a comma-separated list of ids in private
 * shared preferences. bindData reads the stored list and builds one ConstellationSettingsVo per
 * row of ConstellationIndex's table, marking those whose id is stored. loadData hands that list to
 * ConstellationSettingsAdapter. On back or the return control, finishWithResult saves the checked
 * ids, keeps the previous list under a history key, and finishes the activity with a flag telling
 * whether anything changed. bindData must run before any save, since preferences and savedValues
 * are set there.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.beltebex.halo.R;
import com.beltebex.halo.adapter.constellation.ConstellationSettingsAdapter;
import com.beltebex.halo.config.ConstellationIndex;
import com.beltebex.halo.model.constellation.ConstellationSettingsVo;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Class ConstellationSettingsView.<br>
 * 
 */
public class ConstellationSettingsView extends BaseCreateView {

	/** The activity. */
	private Activity activity;
	private View rootView;

	/** The list view. */
	private ListView listView;

	/** The return layout. */
	private View returnLayout;

	/** The handler. */
	Handler handler = new Handler();

	/** The settings. */
	private List<ConstellationSettingsVo> settings;

	SharedPreferences preferences;

	private String savedValues;

	public ConstellationSettingsView(Activity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}

	/**
	 * Load settings.<br>
	 * 
	 * @param values
	 *            the values <br>
	 */
	private void loadSettings(String values) {
		settings = new ArrayList<ConstellationSettingsVo>();
		List<Integer> selectedIds = new ArrayList<Integer>();
		// Tokens that fail to parse are skipped, so "3,x,5" selects ids 3 and 5.
		String[] splits = values.split(",");
		for (String token : splits) {
			try {
				selectedIds.add(Integer.parseInt(token));
			} catch (Exception e) {
			}
		}
		// Each table row holds {index, id}; a row is checked when its id is among the stored ids.
		for (int[] mapping : ConstellationIndex.getConstellationTable()) {
			int index = mapping[0];
			int id = mapping[1];
			boolean checked = false;
			for (Integer selectedId : selectedIds) {
				if (id == selectedId) {
					checked = true;
					break;
				}
			}
			settings.add(new ConstellationSettingsVo(index, id, checked));
		}
		// The order follows ConstellationSettingsVo's own natural ordering.
		Collections.sort(settings);
	}

	/**
	 * Save settings.<br>
	 * 
	 * @param settings
	 *            the settings <br>
	 * @return true, if successful <br>
	 */
	private boolean saveSettings(List<ConstellationSettingsVo> settings) {
		boolean isChanged = false;
		String values = "";
		for (ConstellationSettingsVo vo : settings) {
			if (vo.isChecked()) {
				// For checked ids 2 and 7 in list order this builds "2,7,", and the trailing comma
				// is cut below to give "2,7".
				values += new StringBuilder().append(vo.getId()).append(",").toString();
			}
		}
		// 去掉最后的","
		if (values.length() > 0) {
			values = values.substring(0, values.length() - 1);
		}

		// Compares against the string read in bindData; an unchanged selection writes nothing and
		// returns false.
		if (!savedValues.equals(values)) {
			// 有变化,保存以前的值
			preferences.edit().putString("settings.constellation.history.vaules", savedValues).commit();
			// Each edit commits on its own, with the old list written under the history key before
			// the new list.
			preferences.edit().putString("settings.constellation.vaules", values).commit();
			isChanged = true;
		}
		return isChanged;

	}

	/**
	 * Finish with result.<br>
	 */
	final void finishWithResult() {
		boolean isChanged = saveSettings(settings);
		Intent intent = activity.getIntent();
		intent.putExtra("constellation_settings_boolean_result", isChanged);
		// The change flag goes back on the activity's own launch intent, with result code 1000.
		activity.setResult(1000, intent);
		activity.finish();
	}

	/**
	 * On key down.<br>
	 * 
	 * @param keyCode
	 *            the key code <br>
	 * @param event
	 *            the event <br>
	 * @return true, if successful <br>
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled here; key repeats fall through to the base
		// class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finishWithResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void initViews() {
		listView = (ListView) rootView.findViewById(R.id.listview);
		returnLayout = rootView.findViewById(R.id.return_lay);
	}

	@Override
	public void bindData() {
		preferences = activity.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE);
		// With the empty default, no constellation is checked when nothing has been stored.
		savedValues = preferences.getString("settings.constellation.vaules", "");
		loadSettings(savedValues);
	}

	@Override
	public void bindListeners() {
		returnLayout.setOnClickListener(new ReturnClickListener(this));

	}

	@Override
	public void loadData() {
		// settings is built in bindData, so bindData must run before this.
		ConstellationSettingsAdapter settingsAdapter = new ConstellationSettingsAdapter(activity, settings);
		listView.setAdapter(settingsAdapter);
	}
}

/*
 * Builds one English horoscope card from list_item_en_constellation, showing the sign name,
 * today's date and a description. initViews inflates it and hides the see-more control. bindData
 * derives a display name and a lookup key from the component name. loadData passes that key to
 * ConstellationUtils with an EnConstellationLoadCallback, which writes the description and then
 * notifies the item listener.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.constellation.EnConstellationVo;
import com.beltebex.halo.util.ConstellationUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * English constellation item view.<br>
 * 
 */
public class EnConstellationItemView extends BaseCreateView {

	/** The activity. */
	Activity activity;

	/** The name view. */
	private TextView nameView;

	/** The date view. */
	private TextView dateView;

	/** The description. */
	private TextView descriptionView;

	/** The handler. */
	Handler handler = new Handler();

	/** The constellation name. */
	String constellationName;

	/** The callback. */
	ItemListener callback;

	/** The item view. */
	View itemView;

	/** The see more layout. */
	private View seeMoreLayout;

	/** The detail layout. */
	private LinearLayout detailLayout;

	/** The inflater. */
	private LayoutInflater inflater;

	private View settingsButton;

	/**
	 * This is the lookup key derived in bindData, so loadData depends on bindData having run
	 * first.
	 */
	private String constellationKey;

	/**
	 * Instantiates a new EnConstellationItemView view.<br>
	 * 
	 * @param activity
	 *            the activity <br>
	 * @param componentName
	 *            the component name <br>
	 * @param callback
	 *            the callback
	 */
	public EnConstellationItemView(Activity activity, String componentName, ItemListener callback) {
		this.activity = activity;
		this.constellationName = componentName;
		this.callback = callback;
	}

	final void bindConstellation(EnConstellationVo vo) {
		// A null result leaves the description view unchanged.
		if (vo != null) {
			descriptionView.setText(vo.getDescription());
		}
	}

	/**
	 * 通过XML布局填充到View
	 */
	private void inflateItemView() {
		itemView = inflater.inflate(R.layout.list_item_en_constellation, null);
		ViewHintBinder.applyTextResources(itemView, R.layout.list_item_en_constellation);
	}

	@Override
	public void initViews() {
		inflater = LayoutInflater.from(activity);
		inflateItemView();
		nameView = (TextView) itemView.findViewById(R.id.constellation_name);
		dateView = (TextView) itemView.findViewById(R.id.time);
		descriptionView = (TextView) itemView.findViewById(R.id.constellation_description);
		detailLayout = (LinearLayout) itemView.findViewById(R.id.detail_info_lay);
		seeMoreLayout = itemView.findViewById(R.id.see_more_lay);
		// This card gets no expand or collapse listeners, so the see-more control stays hidden.
		seeMoreLayout.setVisibility(View.GONE);

		settingsButton = itemView.findViewById(R.id.img_settings);
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public void bindData() {
		// Drops the " Horoscope" suffix for display, so "Leo Horoscope" shows as "Leo".
		nameView.setText(constellationName.replace(" Horoscope", ""));
		// The key is trimmed and lowercased, so "Leo Horoscope" gives "leo".
		constellationKey = constellationName.replace("Horoscope", "").trim().toLowerCase();

		// "cancer" is the only key set back to a capital letter, becoming "Cancer".
		if ("cancer".equals(constellationKey)) {
			constellationKey = "Cancer";
		}

		// Uses a month/day/year pattern with the default locale.
		String date = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		dateView.setText(date);
	}

	@Override
	public void bindListeners() {
		settingsButton.setOnClickListener(new SettingsNavClickListener(this));
	}

	@Override
	public void loadData() {
		ConstellationUtils.loadEnConstellation(activity, constellationKey, new EnConstellationLoadCallback(this));
	}
}

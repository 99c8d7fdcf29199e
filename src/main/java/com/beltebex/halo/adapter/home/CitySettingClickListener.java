/*
 * Handles a click on the weather card's menu icon by opening CitySettingActivity through
 * HaloUtils.startActivityForResultWithFlags, passing true and 700 unchanged.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;

import com.beltebex.halo.activities.home.CitySettingActivity;
import com.beltebex.halo.util.HaloUtils;

class CitySettingClickListener implements View.OnClickListener {
	final HomeAdapter owner;

	@Override
	public void onClick(View v) {
		HaloUtils.startActivityForResultWithFlags(owner.activity,
				CitySettingActivity.class, true, 700);
	}

	CitySettingClickListener(HomeAdapter owner) {
		super();
		this.owner = owner;
	}
}

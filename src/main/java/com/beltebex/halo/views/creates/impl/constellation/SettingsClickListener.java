package com.beltebex.halo.views.creates.impl.constellation;

import android.view.View;

import com.beltebex.halo.activities.constellation.ConstellationSettingsActivity;
import com.beltebex.halo.util.HaloUtils;

class SettingsClickListener implements View.OnClickListener {

	final ConstellationItemView owner;

	SettingsClickListener(ConstellationItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Opens the settings screen for a result with request code 500, which onActivityResult
		// must match.
		HaloUtils.startActivityForResultWithFlags(owner.activity, ConstellationSettingsActivity.class, true, 500);
	}
}

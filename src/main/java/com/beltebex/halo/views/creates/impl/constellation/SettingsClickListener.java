package com.beltebex.halo.views.creates.impl.constellation;

import android.view.View;

import com.beltebex.halo.activities.constellation.ConstellationSettingsActivity;
import com.beltebex.halo.util.HaloUtils;

/**
 * Opens ConstellationSettingsActivity through HaloUtils from the activity of its owner, a
 * ConstellationItemView or a ConstellationCard, when the settings icon is tapped.
 */
class SettingsClickListener implements View.OnClickListener {

	final ConstellationItemView owner;
	final ConstellationCard host;

	SettingsClickListener(ConstellationItemView owner) {
		this.owner = owner;
		this.host = null;
	}

	SettingsClickListener(ConstellationCard host) {
		this.owner = null;
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Opens the settings screen for a result with request code 500, which onActivityResult
		// must match.
		HaloUtils.startActivityForResultWithFlags(owner != null ? owner.activity : host.activity, ConstellationSettingsActivity.class, true, 500);
	}
}

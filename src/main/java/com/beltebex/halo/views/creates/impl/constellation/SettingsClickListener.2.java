package com.beltebex.halo.views.creates.impl.constellation;

import android.view.View;

import com.beltebex.halo.activities.constellation.ConstellationSettingsActivity;
import com.beltebex.halo.util.HaloUtils;

/**
 * Opens ConstellationSettingsActivity through HaloUtils from the card's activity when the settings
 * icon is tapped.
 */
class SettingsClickListener implements View.OnClickListener{
	final ConstellationCard host;
	
	SettingsClickListener(ConstellationCard host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		HaloUtils.startActivityForResultWithFlags(host.activity, ConstellationSettingsActivity.class, true, 500);
	}
	
}

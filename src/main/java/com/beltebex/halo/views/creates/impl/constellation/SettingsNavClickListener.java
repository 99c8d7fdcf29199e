/*
 * Opens ConstellationSettingsActivity for a result from the English card's activity when its
 * settings icon is tapped, using the same HaloUtils call and arguments as SettingsClickListener.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import android.view.View;

import com.beltebex.halo.activities.constellation.ConstellationSettingsActivity;
import com.beltebex.halo.util.HaloUtils;

class SettingsNavClickListener implements View.OnClickListener {

	final EnConstellationItemView owner;

	SettingsNavClickListener(EnConstellationItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		HaloUtils.startActivityForResultWithFlags(owner.activity, ConstellationSettingsActivity.class, true, 500);
	}
}

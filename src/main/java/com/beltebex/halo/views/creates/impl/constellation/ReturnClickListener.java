/*
 * Tapping the return control saves and closes the settings screen, just as the back key does.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
	final ConstellationSettingsView owner;

	ReturnClickListener(ConstellationSettingsView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finishWithResult();
	}
}

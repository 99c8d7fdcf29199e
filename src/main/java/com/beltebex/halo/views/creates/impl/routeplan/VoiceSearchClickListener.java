/*
 * Opens a voice input dialog, given the activity and voice button. Its callback fills the search
 * field and runs the search.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;

import com.beltebex.halo.views.creates.impl.speech.VoiceInputDialog;

class VoiceSearchClickListener implements View.OnClickListener {
	
	final PlaceSearchView owner;
	
	VoiceSearchClickListener(final PlaceSearchView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		new VoiceInputDialog(owner.activity, owner.voiceButton, new VoiceResultCallback(this)).show();
	}
}

/*
 * Puts recognized speech text into the search field, then clicks the search button, reaching the
 * search view through the voice listener's owner.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import com.beltebex.halo.views.creates.impl.speech.TextCallback;

class VoiceResultCallback implements TextCallback {
	
	final VoiceSearchClickListener owner;
	
	VoiceResultCallback(final VoiceSearchClickListener owner) {
		this.owner = owner;
	}
	
    @Override
    public void onText(String text) {
    	owner.owner.inputText.setText(text);
    	owner.owner.searchButton.performClick();
	}
}

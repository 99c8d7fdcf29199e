/*
 * Handles the submit button of the suggestion card. An empty suggestion shows a prompt toast;
 * otherwise HaloUtils.runActionTask gets a SubmitConfirmCallback, whose onOnline sends the text
 * and whose onOffline shows a network error.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

import org.apache.commons.lang3.StringUtils;

class SubmitClickListener implements View.OnClickListener {
	final HomeAdapter owner;
	private final SuggestionTag tag;

	@Override
	public void onClick(View v) {
		// isEmpty treats both null and "" as empty, and bindSuggestion starts the text as "".
		if (StringUtils.isEmpty(tag.text)) {
			HaloUtils.showToast(owner.activity, HaloUtils.getStringResource(
					owner.activity, R.string.txt_input_content));
		} else {
			HaloUtils.runActionTask(owner.activity, new SubmitConfirmCallback(
					this, tag));
		}
	}
	
	SubmitClickListener(HomeAdapter owner, SuggestionTag tag) {
		super();
		this.owner = owner;
		this.tag = tag;
	}
}

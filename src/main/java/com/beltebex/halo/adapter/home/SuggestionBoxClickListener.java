/*
 * Handles a tap on the suggestion text box. It passes the item's SuggestionTag to
 * HaloUtils.loadResult with a callback that rebinds the adapter, so bindSuggestion then shows
 * tag.text in the box.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

class SuggestionBoxClickListener implements View.OnClickListener {
	final HomeAdapter owner;
	private final SuggestionTag tag;

	@Override
	public void onClick(View v) {
		HaloUtils.loadResult(owner.activity, tag, new SuggestionRefreshCallback(
				this));
	}
	
	SuggestionBoxClickListener(HomeAdapter owner, SuggestionTag tag) {
		super();
		this.owner = owner;
		this.tag = tag;
	}
}

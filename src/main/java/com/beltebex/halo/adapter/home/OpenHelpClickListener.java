/*
 * Expands a help card. It hides the open link, shows the close link, replaces the short list with
 * the full help list and records "open" in the item's tag.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.widget.NestedListView;

class OpenHelpClickListener implements View.OnClickListener {
	final HomeAdapter owner;
	private final View openView;
	private final View closeView;
	private final NestedListView extendedHelpList;
	private final NestedListView shortHelpList;
	private final SuggestionTag tag;

	OpenHelpClickListener(HomeAdapter owner, View openView, View closeView,
			NestedListView extendedHelpList, NestedListView shortHelpList,
			SuggestionTag tag) {
		super();
		this.owner = owner;
		this.openView = openView;
		this.closeView = closeView;
		this.extendedHelpList = extendedHelpList;
		this.shortHelpList = shortHelpList;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		HaloUtils.setVisibleIf(false, openView);
		HaloUtils.setVisibleIf(true, closeView);
		HaloUtils.setVisibleIf(true, extendedHelpList);
		HaloUtils.setVisibleIf(false, shortHelpList);
		// bindHelp reads this value on the next bind, so the card stays expanded after it scrolls
		// away and back.
		tag.state = "open";
	}
}

/*
 * Collapses a help card. It shows the open link, hides the close link, swaps the full help list
 * for the short list and records "close" in the item's tag.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.widget.NestedListView;

class CloseHelpClickListener implements View.OnClickListener {
	final HomeAdapter owner;
	private final View openView;
	private final View closeView;
	private final NestedListView extendedHelpList;
	private final NestedListView shortHelpList;
	private final SuggestionTag tag;

	CloseHelpClickListener(HomeAdapter owner, View openView, View closeView,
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
		// Recording the state in the tag as well as in the views lets bindHelp restore the
		// collapsed layout when the row is rebound or its view is reused.
		HaloUtils.setVisibleIf(true, openView);
		HaloUtils.setVisibleIf(false, closeView);
		HaloUtils.setVisibleIf(false, extendedHelpList);
		HaloUtils.setVisibleIf(true, shortHelpList);
		tag.state = "close";
	}
}

/*
 * Holds a help card's open and close links and its short and expanded lists, which
 * HomeAdapter.bindHelp looks up.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;

import com.beltebex.halo.widget.NestedListView;

class HelpHolder {
	final HomeAdapter owner;
	View openView;
	View closeView;
	NestedListView shortHelpList;
	NestedListView extendedHelpList;

	HelpHolder (HomeAdapter owner) {
		super();
		this.owner = owner;
	}
}

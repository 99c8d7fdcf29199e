/*
 * Holds the views of one activities card, its nested list and its more-link layout, which
 * HomeAdapter.bindActives looks up.
 */
package com.beltebex.halo.adapter.home;

import android.widget.RelativeLayout;

import com.beltebex.halo.widget.NestedListView;

class ActivesHolder {
	RelativeLayout moreLayout;
	NestedListView activesList;

	ActivesHolder (HomeAdapter owner) {
		super();
		this.owner = owner;
	}

	final HomeAdapter owner;
}

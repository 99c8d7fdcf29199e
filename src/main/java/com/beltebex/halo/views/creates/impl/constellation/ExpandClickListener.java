/*
 * Expands a ConstellationItemView by hiding see-more and showing the detail rows with the pack-up
 * control, the reverse of CollapseClickListener.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {

	final ConstellationItemView owner;

	ExpandClickListener(ConstellationItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.seeMoreLayout.setVisibility(View.GONE);
		owner.detailLayout.setVisibility(View.VISIBLE);
		owner.packUpLayout.setVisibility(View.VISIBLE);
	}
}

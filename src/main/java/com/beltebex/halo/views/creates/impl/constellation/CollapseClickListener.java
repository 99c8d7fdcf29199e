/*
 * Collapses a ConstellationItemView by hiding the detail rows and the pack-up control and showing
 * see-more again, the reverse of ExpandClickListener.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {

	final ConstellationItemView owner;

	CollapseClickListener(ConstellationItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.seeMoreLayout.setVisibility(View.VISIBLE);
		owner.detailLayout.setVisibility(View.GONE);
		owner.packUpLayout.setVisibility(View.GONE);
	}
}

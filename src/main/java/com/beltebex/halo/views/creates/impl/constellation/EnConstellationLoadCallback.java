/*
 * Delivers a finished English horoscope load to its EnConstellationItemView: it writes the
 * description, then reports the card view and its component name to the item listener.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import com.beltebex.halo.model.constellation.EnConstellationVo;

class EnConstellationLoadCallback implements EnConstellationCallback {

	final EnConstellationItemView owner;

	EnConstellationLoadCallback(EnConstellationItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded(EnConstellationVo vo) {
		owner.bindConstellation(vo);
		//通知回调作相应处理
		owner.callback.onItemClick(owner.itemView, "", owner.constellationName);
	}

}

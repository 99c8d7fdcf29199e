/*
 * Bridges a finished constellation load back to its ConstellationItemView: it binds the data, then
 * reports the filled itemView and the constellation name to the item listener with an empty alias.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import com.beltebex.halo.model.constellation.ConstellationVo;

class ConstellationLoadCallback implements ConstellationCallback {

	final ConstellationItemView owner;

	ConstellationLoadCallback(ConstellationItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded(ConstellationVo vo) {
		owner.bindConstellation(vo);
		// 通知回调作相应处理
		owner.callback.onItemClick(owner.itemView, "", owner.constellationName);
	}
}

package com.beltebex.halo.views.creates.impl.constellation;

import com.beltebex.halo.model.constellation.ConstellationVo;

/**
 * Receives the loaded constellation data and binds it into the host card, then passes the card
 * view and keywords to the card's callback.
 */
class ConstellationLoadListener implements ConstellationCallback {

	final ConstellationCard host;
	
	ConstellationLoadListener(ConstellationCard host) {
		this.host = host;
	}
	
	@Override
	public void onLoaded(ConstellationVo vo) {
		host.bind(vo);
		host.callback.onItemClick(host.contentView, "", host.keywords);
	}

}

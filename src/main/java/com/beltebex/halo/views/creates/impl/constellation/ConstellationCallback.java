package com.beltebex.halo.views.creates.impl.constellation;

import com.beltebex.halo.model.constellation.ConstellationVo;

/**
 * Receives the parsed result; ConstellationFetcher calls it on its handler's thread.
 */
public interface ConstellationCallback {

	/**
	 * On loaded.<br>
	 * 
	 * @param vo
	 *            the vo <br>
	 */
	void onLoaded(ConstellationVo vo);
}

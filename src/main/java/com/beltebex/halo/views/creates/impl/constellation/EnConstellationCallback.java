package com.beltebex.halo.views.creates.impl.constellation;

import com.beltebex.halo.model.constellation.EnConstellationVo;

/**
 * Receives the loaded result; EnConstellationFetcher calls it on its handler's thread.
 */
public interface EnConstellationCallback {

	/**
	 * On loaded.<br>
	 * 
	 * @param vo
	 *            the vo <br>
	 */
	void onLoaded(EnConstellationVo vo);
}

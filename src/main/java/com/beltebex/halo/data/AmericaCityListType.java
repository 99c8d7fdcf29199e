/*
 * Gson TypeToken capturing List<AmericaCityVO> for parsing the bundled US city JSON.
 */
package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.main.AmericaCityVO;

import java.util.List;

class AmericaCityListType extends TypeToken<List<AmericaCityVO>>{
	
}

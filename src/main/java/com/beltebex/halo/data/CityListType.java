/*
 * Gson TypeToken capturing List<CityVO>, used to read cached US city JSON.
 */
package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.main.CityVO;

import java.util.List;

class CityListType extends TypeToken<List<CityVO>>{
	
}

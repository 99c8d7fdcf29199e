/*
 * Gson TypeToken capturing List<DoubanActiveVO> for reading the day's cached events.
 */
package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.douban.DoubanActiveVO;

import java.util.List;

class DoubanActiveListType extends TypeToken<List<DoubanActiveVO>>{
	
}

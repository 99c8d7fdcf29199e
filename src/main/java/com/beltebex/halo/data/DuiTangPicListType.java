/*
 * Gson TypeToken capturing List<DuiTangPicVO> for mapping the blogs JSON array.
 */
package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.pic.DuiTangPicVO;

import java.util.List;

class DuiTangPicListType extends TypeToken<List<DuiTangPicVO>>{
	
}

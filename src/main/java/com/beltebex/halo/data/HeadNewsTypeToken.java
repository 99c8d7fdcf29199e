/*
 * Gives Gson the List<HeadNewsVO> type for the filtered headline items.
 */
package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.news.HeadNewsVO;

import java.util.List;

class HeadNewsTypeToken extends TypeToken<List<HeadNewsVO>> {}

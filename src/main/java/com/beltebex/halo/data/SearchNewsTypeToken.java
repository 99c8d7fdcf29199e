/*
 * Gives Gson the List<SearchNewsVO> type for parsing search responses.
 */
package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.news.SearchNewsVO;

import java.util.List;

class SearchNewsTypeToken extends TypeToken<List<SearchNewsVO>> {}

package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.search.history.SearchVO;

import java.util.List;

/**
 * <pre>
 *     desc   : token
 * </pre>
 */

class SearchHistoryAddToken extends TypeToken<List<SearchVO>> {
}

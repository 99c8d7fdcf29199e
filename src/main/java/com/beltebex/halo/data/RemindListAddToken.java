/*
 * Gson type token for decoding the stored reminder list.
 */
package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.remind.RemindVO;

import java.util.List;

class RemindListAddToken extends TypeToken<List<RemindVO>> {
}

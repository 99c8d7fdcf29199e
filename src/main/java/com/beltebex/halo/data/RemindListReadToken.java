/*
 * Gson type token that keeps List<RemindVO>'s element type.
 */
package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.remind.RemindVO;

import java.util.List;

class RemindListReadToken extends TypeToken<List<RemindVO>> {
}

package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.remind.RemindVO;

import java.util.List;

/**
 * <pre>
 *     desc   : remind token
 * </pre>
 */

class RemindListRemoveToken extends TypeToken<List<RemindVO>> {
}

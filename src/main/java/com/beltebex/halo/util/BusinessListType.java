/*
 * Its getType yields List<DianpingBusinessVo>, so Gson can build a typed generic list.
 */
package com.beltebex.halo.util;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.nearby.DianpingBusinessVo;

import java.util.List;

class BusinessListType extends TypeToken<List<DianpingBusinessVo>> {
    final DianpingFetchTask task;

    BusinessListType(DianpingFetchTask task) {
        this.task = task;
    }
}

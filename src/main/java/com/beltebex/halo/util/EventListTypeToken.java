/*
 * Captures the generic type List<EventRtnVo> at runtime so Gson can deserialize a cached event
 * list.
 */
package com.beltebex.halo.util;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.sports.EventRtnVo;

import java.util.List;

class EventListTypeToken extends TypeToken<List<EventRtnVo>> {
}

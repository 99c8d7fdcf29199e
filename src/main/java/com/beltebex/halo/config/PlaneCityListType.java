/*
 * Gives Gson the full List<PlaneTextJsonVo> type, which erasure would otherwise lose.
 */
package com.beltebex.halo.config;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.plane.PlaneTextJsonVo;

import java.util.List;

class PlaneCityListType extends TypeToken<List<PlaneTextJsonVo>> {
}

/*
 * Gson type token describing a list of app entries for deserialization.
 */
package com.beltebex.halo.airport;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.app.HaloApkEnVo;

import java.util.List;

class AppListType extends TypeToken<List<HaloApkEnVo>> {

}

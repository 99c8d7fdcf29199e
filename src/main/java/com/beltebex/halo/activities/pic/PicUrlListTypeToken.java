/*
 * An anonymous-style TypeToken subclass whose generic superclass records List<PicUrlVo>, so Gson
 * can build a typed list from JSON.
 */
package com.beltebex.halo.activities.pic;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo.PicUrlVo;

import java.util.List;

class PicUrlListTypeToken extends TypeToken<List<PicUrlVo>> {
	final ImagePagerActivity activity;

	PicUrlListTypeToken(ImagePagerActivity activity) {
		this.activity = activity;
	}
}

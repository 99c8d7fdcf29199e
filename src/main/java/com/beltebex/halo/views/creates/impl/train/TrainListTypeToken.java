/*
 * Subclassing TypeToken captures QueryTrainListVo as the Type that TrainListTask hands to Gson.
 */
package com.beltebex.halo.views.creates.impl.train;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.train.QueryTrainListVo;

 class TrainListTypeToken extends TypeToken<QueryTrainListVo> {
	 final TrainListTask task;

	 TrainListTypeToken(TrainListTask task) {
		this.task = task;
	}
}

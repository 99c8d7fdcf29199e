package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads one resource id, View.NO_ID when unset.
 */
public class ResourceIdAttrBinding extends AttributeMapper {

	public int getResourceId(TypedArray attrs) {
		return attrs.getResourceId(getIndex(1000), android.view.View.NO_ID);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.resourceId);
	}

}

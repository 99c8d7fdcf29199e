package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads one dimension in pixels, 0 when unset.
 */
public class DimensionAttrBinding extends AttributeMapper {

	public float getDimension(TypedArray attrs) {
		return attrs.getDimension(getIndex(1000), 0f);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.dimension);
	}

}

package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads one alpha factor, 1 when unset.
 */
public class AlphaAttrBinding extends AttributeMapper {

	public float getAlpha(TypedArray attrs) {
		return attrs.getFloat(getIndex(1000), 1f);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.alpha);
	}

}

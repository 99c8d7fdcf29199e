package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads one colour, transparent when unset.
 */
public class ColorAttrBinding extends AttributeMapper {

	public int getColor(TypedArray attrs) {
		return attrs.getColor(getIndex(1000), 0);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.color);
	}

}

package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads the indicator colour of a progress control.
 */
public class ProgressColorAttrBinding extends AttributeMapper {

	public int getIndicatorColor(TypedArray attrs) {
		return attrs.getColor(getIndex(1000), 0);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.indicatorColor);
	}

}

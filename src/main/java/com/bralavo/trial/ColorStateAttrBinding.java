package com.bralavo.trial;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads a colour state list, null when unset.
 */
public class ColorStateAttrBinding extends AttributeMapper {

	public ColorStateList getColorStates(TypedArray attrs) {
		return attrs.getColorStateList(getIndex(1000));
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.colorStates);
	}

}

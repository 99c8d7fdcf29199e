package com.bralavo.trial;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads the icon mode (getMode, key 1099), the tint colours and the shadow scale of an icon.
 */
public class StateAttrBinding extends AttributeMapper {

	public ColorStateList getColorStates(TypedArray attrs) {
		return attrs.getColorStateList(getIndex(1000));
	}

	public float getScale(TypedArray attrs) {
		return attrs.getFloat(getIndex(1001), 1f);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1099, StringGroupB.mode);
		array.put(1000, StringGroupB.colorStates);
		array.put(1001, StringGroupB.scale);
	}

}

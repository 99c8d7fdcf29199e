package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads a tint colour and a visibility flag.
 */
public class TextAttrBinding extends AttributeMapper {

	public int getTintColor(TypedArray attrs) {
		return attrs.getColor(getIndex(1000), 0xFF000000);
	}

	public boolean isVisible(TypedArray attrs) {
		return attrs.getBoolean(getIndex(1001), false);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.tintColor);
		array.put(1001, StringGroupB.visible);
	}

}

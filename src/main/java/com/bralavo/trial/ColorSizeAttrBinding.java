package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads a background colour, a text colour and a padding size.
 */
public class ColorSizeAttrBinding extends AttributeMapper {

	public int getBackgroundColor(TypedArray attrs) {
		return attrs.getColor(getIndex(1000), 0xFF000000);
	}

	public int getTextColor(TypedArray attrs) {
		return attrs.getColor(getIndex(1001), 0xFFFFFFFF);
	}

	public float getPaddingSize(TypedArray attrs) {
		return attrs.getDimension(getIndex(1002), 1f);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.backgroundColor);
		array.put(1001, StringGroupB.textColor);
		array.put(1002, StringGroupB.paddingSize);
	}

}

package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads an alignment, a padding size and a layout.
 */
public class PaddingAttrBinding extends AttributeMapper {

	public int getAlignment(TypedArray attrs) {
		return attrs.getInt(getIndex(1000), 3);
	}

	public int getPaddingSize(TypedArray attrs) {
		return attrs.getDimensionPixelSize(getIndex(1001), 0);
	}

	public int getLayoutId(TypedArray attrs) {
		return attrs.getResourceId(getIndex(1002), 0);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.alignment);
		array.put(1001, StringGroupB.paddingSize);
		array.put(1002, StringGroupB.layoutId);
	}

}

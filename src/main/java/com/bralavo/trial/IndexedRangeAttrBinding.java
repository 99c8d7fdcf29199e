package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads a style, a theme, three range values (colours where the caller wants them) and an orientation.
 */
public class IndexedRangeAttrBinding extends AttributeMapper {

	public int getStyleId(TypedArray attrs) {
		return attrs.getResourceId(getIndex(1000), android.R.style.TextAppearance_Medium);
	}

	public int getThemeId(TypedArray attrs) {
		return attrs.getResourceId(getIndex(1001), android.R.style.TextAppearance_Large);
	}

	public int getMinValue(TypedArray attrs) {
		return attrs.getInt(getIndex(1002), -1);
	}

	public int getMaxValue(TypedArray attrs) {
		return attrs.getInt(getIndex(1003), -1);
	}

	public int getStep(TypedArray attrs) {
		return attrs.getInt(getIndex(1004), -1);
	}

	public int getOrientation(TypedArray attrs) {
		return attrs.getInt(getIndex(1005), 0);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.styleId);
		array.put(1001, StringGroupB.themeId);
		array.put(1002, StringGroupB.minValue);
		array.put(1003, StringGroupB.maxValue);
		array.put(1004, StringGroupB.step);
		array.put(1005, StringGroupB.orientation);
	}

}

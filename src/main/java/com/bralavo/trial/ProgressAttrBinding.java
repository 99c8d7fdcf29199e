package com.bralavo.trial;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Reads the colours, drawable and flags of a progress bar.
 */
public class ProgressAttrBinding extends AttributeMapper {

	public int getBackgroundColor(TypedArray attrs) {
		return attrs.getColor(getIndex(1000), 0);
	}

	public int getProgressColor(TypedArray attrs) {
		return attrs.getColor(getIndex(1001), 0);
	}

	public int getSecondaryColor(TypedArray attrs) {
		return attrs.getInt(getIndex(1002), 255);
	}

	public Drawable getProgressDrawable(TypedArray attrs) {
		return attrs.getDrawable(getIndex(1003));
	}

	public boolean isIndeterminate(TypedArray attrs) {
		return attrs.getBoolean(getIndex(1004), false);
	}

	public boolean isSmooth(TypedArray attrs) {
		return attrs.getBoolean(getIndex(1005), false);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.backgroundColor);
		array.put(1001, StringGroupB.progressColor);
		array.put(1002, StringGroupB.secondaryColor);
		array.put(1003, StringGroupB.progressDrawable);
		array.put(1004, StringGroupB.indeterminate);
		array.put(1005, StringGroupB.smooth);
	}

}

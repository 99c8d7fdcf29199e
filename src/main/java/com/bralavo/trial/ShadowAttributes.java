/*
 * Reads shadow settings stored under local keys 1000–1005, each with a fixed fallback, from a
 * TypedArray laid out by getIndices().
 */
package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

public class ShadowAttributes extends AttributeMapper {

	public boolean isVisible(TypedArray attrs) {
		return attrs.getBoolean(
				getIndex(1000), true);
	}

	public int getBorderWidth(TypedArray attrs) {
		// The fallback of 2 is in pixels.
		return attrs.getDimensionPixelSize(
				getIndex(1001), 2);
	}

	public float getAlpha(TypedArray attrs) {
		return attrs.getFloat(
				getIndex(1002), 0.5f);
	}
	
	public float getScale(TypedArray attrs){
		return attrs.getFloat(
				getIndex(1005), 0.25f);
	}
	
	public int getBlurMode(TypedArray attrs){
		return attrs.getInt(
				getIndex(1003), 0);
	}
	
	public float getOffset(TypedArray attrs){
		return attrs.getFloat(
				getIndex(1004), 0.25f);
	}	

	@Override
	void mapStrings(SparseArray<String> array) {
		// SparseArray keeps its keys sorted, so putting 1005 before 1003 has no effect, and
		// ExtendedShadowAttributes calls this first and then adds keys 2000 and 2001.
		array.put(1000, StringGroupB.shadowVisible);
		array.put(1001, StringGroupB.shadowBorderWidth);
		array.put(1002, StringGroupB.shadowAlpha);
		array.put(1005, StringGroupB.shadowScale);
		array.put(1003, StringGroupB.shadowBlurMode);
		array.put(1004, StringGroupB.shadowOffset);
	}
}

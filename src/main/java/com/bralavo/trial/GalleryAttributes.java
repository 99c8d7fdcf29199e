package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads the effect and reflection settings of a gallery.
 */
public class GalleryAttributes extends AttributeMapper {

	public int getEffectType(TypedArray attrs) {
		return attrs.getInt(getIndex(1000), 0);
	}

	public float getEffectStrength(TypedArray attrs) {
		return attrs.getFloat(getIndex(1001), 0.5f);
	}

	public boolean isReflected(TypedArray attrs) {
		return attrs.getBoolean(getIndex(1002), true);
	}

	public int getFloorGap(TypedArray attrs) {
		return attrs.getDimensionPixelSize(getIndex(1003), 0);
	}

	public float getReflectionStrength(TypedArray attrs) {
		return attrs.getFloat(getIndex(1004), 0.5f);
	}

	public float getReflectionHeightFactor(TypedArray attrs) {
		return attrs.getFloat(getIndex(1005), 0.3f);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.effectType);
		array.put(1001, StringGroupB.effectStrength);
		array.put(1002, StringGroupB.reflected);
		array.put(1003, StringGroupB.floorGap);
		array.put(1004, StringGroupB.reflectionStrength);
		array.put(1005, StringGroupB.reflectionHeightFactor);
	}

}

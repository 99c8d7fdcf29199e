package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * Reads duration, repeat mode, speed and start offset of an animation, as ints and a float.
 */
public class AnimationAttrBinding extends AttributeMapper {

	public int getRepeatMode(TypedArray attrs) {
		return attrs.getInt(getIndex(1000), 0);
	}

	public float getSpeed(TypedArray attrs) {
		return attrs.getFloat(getIndex(1001), 0.7f);
	}

	public int getDuration(TypedArray attrs) {
		return attrs.getInt(getIndex(1100), 500);
	}

	public int getStartOffset(TypedArray attrs) {
		return attrs.getInt(getIndex(1101), 0);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.repeatMode);
		array.put(1001, StringGroupB.speed);
	}

	@Override
	void mapInts(SparseIntArray array) {
		array.put(1100, android.R.attr.duration);
		array.put(1101, android.R.attr.startOffset);
	}

}

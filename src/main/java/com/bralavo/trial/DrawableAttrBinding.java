package com.bralavo.trial;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Reads an enabled flag, a colour and a drawable.
 */
public class DrawableAttrBinding extends AttributeMapper {

	public boolean isEnabled(TypedArray attrs) {
		return attrs.getBoolean(getIndex(1000), true);
	}

	public int getColor(TypedArray attrs) {
		return attrs.getColor(getIndex(1001), 0xFFFFFFFF);
	}

	public Drawable getDrawable(TypedArray attrs) {
		return attrs.getDrawable(getIndex(1002));
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.enabled);
		array.put(1001, StringGroupB.color);
		array.put(1002, StringGroupB.drawable);
	}

}

package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads two text appearances, three colours, a flag and a title.
 */
public class TitleAttrBinding extends AttributeMapper {

	public int getIconId(TypedArray attrs) {
		return attrs.getResourceId(getIndex(1000), android.R.style.TextAppearance_Medium);
	}

	public int getTextAppearance(TypedArray attrs) {
		return attrs.getResourceId(getIndex(1001), android.R.style.TextAppearance_Large);
	}

	public int getTextColor2(TypedArray attrs) {
		return attrs.getColor(getIndex(1002), -1);
	}

	public int getHintColor2(TypedArray attrs) {
		return attrs.getColor(getIndex(1003), -1);
	}

	public int getLinkColor(TypedArray attrs) {
		return attrs.getColor(getIndex(1004), -1);
	}

	public boolean isBold(TypedArray attrs) {
		return attrs.getBoolean(getIndex(1005), false);
	}

	public String getTitle(TypedArray attrs) {
		return attrs.getString(getIndex(1006));
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.iconId);
		array.put(1001, StringGroupB.textAppearance);
		array.put(1002, StringGroupB.textColor);
		array.put(1003, StringGroupB.hintColor);
		array.put(1004, StringGroupB.linkColor);
		array.put(1005, StringGroupB.bold);
		array.put(1006, StringGroupB.title);
	}

}

/*
 * Reads box settings from a TypedArray laid out by getIndices(), turning local keys 1000–1007 into
 * array positions through getIndex and falling back to fixed defaults when an attribute is unset.
 */
package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

public class BoxAttributes extends AttributeMapper {

	public boolean isEnabled(TypedArray attrs){
		return attrs.getBoolean(
				getIndex(1000), true);
	}
	
	public boolean isShadowed(TypedArray attrs){
		return attrs.getBoolean(
				getIndex(1001), false);
	}
	
	public int getBackgroundColor(TypedArray attrs){
		return attrs.getColor(
				getIndex(1002), 0);
	}
	
	/**
	 * Overrides AttributeMapper.getMode, which reads key 1099, so that the mode comes from key
	 * 1003 instead.
	 */
	public int getMode(TypedArray attrs){
		return attrs.getInt(
				getIndex(1003), 0);
	}
	
	public int getBorderColor(TypedArray attrs){
		return attrs.getColor(
				getIndex(1004), 0);
	}
	
	public int getTextColor(TypedArray attrs){
		return attrs.getColor(
				getIndex(1005), 0);
	}
	
	public int getPadding(TypedArray attrs){
		return attrs.getDimensionPixelSize(
				getIndex(1006), defaultPadding);
	}
	
	public int getLayoutMode(TypedArray attrs){
		return attrs.getInt(getIndex(1007), 
				2);
	}
	
	/**
	 * This is computed once when the class loads, by converting 16 dp to pixels through
	 * DisplayUtils, and getPadding returns it unchanged when padding is unset.
	 */
	private static final int defaultPadding = DisplayUtils.dpToPx(16);
	
	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.boxEnabled);
		array.put(1001, StringGroupB.boxShadowed);
		array.put(1002, StringGroupB.boxBackgroundColor);
		array.put(1003, StringGroupB.boxMode);
		array.put(1004, StringGroupB.boxBorderColor);
		array.put(1005, StringGroupB.boxTextColor);
		array.put(1006, StringGroupB.boxPadding);
		array.put(1007, StringGroupB.boxLayoutMode);
	}

}

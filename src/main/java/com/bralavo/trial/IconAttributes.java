/*
 * Maps eight icon attribute names to local keys 1001–1008 and reads each one from a TypedArray
 * laid out by getIndices(), with a built-in default whenever the attribute is absent.
 */
package com.bralavo.trial;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

public class IconAttributes extends AttributeMapper {

	public int getTimeout(TypedArray attrs){
		return attrs.getInt(getIndex(1001), 2000);
	}
	
	public int getDelay(TypedArray attrs){
		return attrs.getInt(getIndex(1002), 500);
	}
	
	public int getSeparatorColor(TypedArray attrs){
		return attrs.getColor(getIndex(1004), Color.GRAY);
	}
	
	public int getHighlightColor(TypedArray attrs){
		return attrs.getColor(getIndex(1005), Color.WHITE);
	}
	
	public int getStyle(TypedArray attrs){
		return attrs.getInt(getIndex(1003), 1);
	}
	
	public int getStrokeWidth(TypedArray attrs){
		return attrs.getDimensionPixelSize(getIndex(1006), 0);
	}
	
	public Drawable getIcon(TypedArray attrs){
		// There is no default here, so an unset icon yields null.
		return attrs.getDrawable(getIndex(1007));
	}
	
	public int getCornerRadius(TypedArray attrs){
		// The fallback of 5 is already in pixels, because getDimensionPixelSize returns a default
		// unchanged.
		return attrs.getDimensionPixelSize(getIndex(1008), 5);
	}
	
	private static final Drawable placeholder = null;

	@Override
	void mapStrings(SparseArray<String> array) {
		// Keys start at 1001, and no name is mapped to 1000.
		array.put(1001, StringGroupB.iconTimeout);
		array.put(1002, StringGroupB.iconDelay);
		array.put(1003, StringGroupB.iconStyle);
		array.put(1004, StringGroupB.iconSeparatorColor);
		array.put(1005, StringGroupB.iconHighlightColor);
		array.put(1006, StringGroupB.iconStrokeWidth);
		array.put(1007, StringGroupB.iconDrawable);
		array.put(1008, StringGroupB.iconCornerRadius);
	}

}

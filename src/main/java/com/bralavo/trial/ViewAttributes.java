/*
 * Reads general view settings from nine names mapped under keys 1000–1008 plus the platform
 * gravity attribute under key 1100. The base class sorts all resolved attribute ids together, and
 * getIndex returns each key's position in that sorted array, so the TypedArray must match
 * getIndices(). HeaderAttributes calls this mapStrings first and then adds keys from 2000 up.
 */
package com.bralavo.trial;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;

/**
 * Defines a collection of general View attributes
 *
 */
public class ViewAttributes extends AttributeMapper {

	public int getTextColor(TypedArray attrs){
		return attrs.getColor(getIndex(1000), 
				-1);
	}
	
	public int getHintColor(TypedArray attrs){
		return attrs.getColor(getIndex(1001), 
				-2236963);
	}
	
	public Drawable getIconDrawable(TypedArray attrs){
		return attrs.getDrawable(getIndex(1002));
	}

	public boolean isFilled(TypedArray attrs) {
		return attrs.getBoolean(getIndex(1003), true);
	}

	public int getGravity(TypedArray attrs) {
		// Gravity is the only value that comes from mapInts, so its attribute id is used directly
		// rather than resolved through DisplayUtils.
		return attrs.getInt(getIndex(1100),
				Gravity.LEFT);
	}
	
	public int getIconRes(TypedArray attrs){
		// A result of 0 means no resource was set, as with getLabelRes.
		return attrs.getResourceId(getIndex(1004), 0);
	}

	public int getLabelRes(TypedArray attrs) {
		return attrs.getResourceId(getIndex(1005), 0);
	}
	
	public int getMaxLines(TypedArray attrs){
		return attrs.getInt(getIndex(1006), 5);
	}
	
	public int getBackgroundColor(TypedArray attrs){
		return attrs.getColor(
				getIndex(1007), 0);
	}
	
	public boolean isClickable(TypedArray attrs){
		return attrs.getBoolean(getIndex(1008), true);
	}


	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.viewTextColor);
		array.put(1001, StringGroupB.viewHintColor);
		array.put(1002, StringGroupB.viewIconDrawable);
		array.put(1003, StringGroupB.viewFilled);
		array.put(1004, StringGroupB.viewIconResource);
		array.put(1005, StringGroupB.viewLabelResource);
		array.put(1006, StringGroupB.viewMaxLines);
		array.put(1007, StringGroupB.viewBackgroundColor);
		array.put(1008, StringGroupB.viewClickable);
	}

	@Override
	void mapInts(SparseIntArray array) {
		array.put(1100, android.R.attr.gravity);
	}
}

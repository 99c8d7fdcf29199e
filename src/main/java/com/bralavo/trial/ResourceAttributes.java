package com.bralavo.trial;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Contains a list of attributes that define resources
 */
public class ResourceAttributes extends AttributeMapper{
	
	/**
	 * Get the color state list for the text 
	 * @param attrs
	 * @return
	 */
	public ColorStateList getTextColors(TypedArray attrs){
		// Returns null when the attribute is unset.
		return attrs.getColorStateList(getIndex(1000));
	}
	
	/**
	 * Get the text style attributes constant
	 * @param attrs
	 * @return
	 */
	public int getTextStyle(TypedArray attrs){
		// Defaults to Typeface.NORMAL when unset.
		return attrs.getInt(
				getIndex(1001), android.graphics.Typeface.NORMAL);
	}
	
	/**
	 * Get the drawable resource id defining the background for the given item
	 * @param attrs
	 * @return
	 */
	public int getBackgroundRes(TypedArray attrs){
		// Each resource getter falls back to a default read once in the static block below and
		// shared by all instances.
		return attrs.getResourceId(
				getIndex(1002), defaultDrawableRes);
	}
	
	/**
	 * Get the resource id of the drawable to be used as a tint overlay
	 * for a given item
	 * @param attrs
	 * @return
	 */
	public int getTintRes(TypedArray attrs){
		return attrs.getResourceId(
				getIndex(1003), defaultTintRes);
	}
	
	/**
	 * Get the theme style resource identifier
	 * @param attrs
	 * @return
	 */
	public int getStyleRes(TypedArray attrs){
		return attrs.getResourceId(
				getIndex(1004), defaultStyleRes);
	}
	
	/**
	 * Get the layout resource id used in rendering view items
	 * @param attrs
	 * @return
	 */
	public int getLayoutRes(TypedArray attrs){
		return attrs.getResourceId(
				getIndex(1005), defaultLayoutRes);
	}

	//defaults
	private static final int defaultDrawableRes;
	/**
	 * These are final and set only in the static block, so the defaults stay fixed for the life of
	 * the class.
	 */
	private static final int defaultTintRes;
	private static final int defaultStyleRes;
	private static final int defaultLayoutRes;

	static{
		//load defaults
		defaultDrawableRes = DisplayUtils.getSecondaryConfigInt(
				StringGroupC.defaultBackground);
		defaultTintRes = DisplayUtils.getSecondaryConfigInt(StringGroupC.defaultTint);
		defaultStyleRes = DisplayUtils.getSecondaryConfigInt(StringGroupC.defaultStyle);
		defaultLayoutRes = DisplayUtils.getSecondaryConfigInt(StringGroupC.defaultLayout);
	}


	@Override
	void mapStrings(SparseArray<String> array) {
		// Key 1000 uses the same name as key 1000 in TintAttributes, but each mapper resolves its
		// own index table.
		array.put(1000, StringGroupB.color);
		array.put(1001, StringGroupB.textStyle);
		array.put(1002, 
				StringGroupB.backgroundResource);
		array.put(1003, StringGroupB.tintResource);
		array.put(1004, StringGroupB.styleResource);
		array.put(1005, StringGroupB.layoutResource);
	}
}

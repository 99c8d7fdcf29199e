package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Defines a collection of attributes for use defining themable behavior
 * of a header
 *
 */
public class HeaderAttributes extends ViewAttributes{
	
	/**
	 * Get the base theme resource
	 * @param attrs
	 * @return
	 */
	public int getThemeRes(TypedArray attrs){
		// Falls back to the theme resource resolved once in the static block.
		return attrs.getResourceId(getIndex(2006), defaultThemeRes);
	}
	
	/**
	 * Get the primary color used within the theme
	 * @param attrs
	 * @return
	 */
	public int getPrimaryColor(TypedArray attrs){
		// The three color getters share the default of -1 when unset.
		return attrs.getColor(getIndex(2001), -1);
	}
	
	/**
	 * Get the secondary color used within the theme
	 * @param attrs
	 * @return
	 */
	public int getSecondaryColor(TypedArray attrs){
		return attrs.getColor(getIndex(2002), -1);
	}
	/**
	 * Get the accent color used within the theme
	 * @param attrs
	 * @return
	 */
	public int getAccentColor(TypedArray attrs){
		return attrs.getColor(getIndex(2003), -1);
	}
	
	/**
	 * Get the rounding flag of the header
	 * @param attrs
	 * @return
	 */
	public boolean isRounded(TypedArray attrs){
		return attrs.getBoolean(getIndex(2000), false);
	}
	
	//static initializer so that the default theme reference
	//can be initialized as one for all instances
	private static final int defaultThemeRes;
	
	static{
		defaultThemeRes = DisplayUtils.getPrimaryConfigInt(StringGroupG.defaultTheme);
	}

	/**
	 * Calls super first so the ViewAttributes keys 1000 to 1008 remain. The keys here start at
	 * 2000 to stay clear of them. mapInts is not overridden, so gravity under 1100 is inherited.
	 */
	@Override
	void mapStrings(SparseArray<String> array) {
		super.mapStrings(array);
		array.put(2001, StringGroupB.primaryColor);
		array.put(2002, StringGroupB.secondaryColor);
		array.put(2003, StringGroupB.accentColor);
		array.put(2006, StringGroupB.theme);
		array.put(2000, StringGroupB.rounded);
	}
}

package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Defines a collection of attributes that extends that of
 * the basic {@linkplain ShadowAttributes}
 *
 * Provides the definitions for Spread and Distance attributes
 */
public class ExtendedShadowAttributes extends ShadowAttributes {
	
	public float getSpread(TypedArray attrs){
		return attrs.getFloat(getIndex(2000), 10.0f);
	}
	
	public int getDistance(TypedArray attrs){
		return attrs.getInt(getIndex(2001), 700);
				
	}

	@Override
	void mapStrings(SparseArray<String> array){
		// Keeps the ShadowAttributes keys 1000 to 1005. The new keys start at 2000 so they don't
		// overlap.
		super.mapStrings(array);
		array.put(2000, StringGroupB.shadowSpread);
		array.put(2001, StringGroupB.shadowDistance);
	}
}

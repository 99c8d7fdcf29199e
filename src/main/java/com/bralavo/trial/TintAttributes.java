package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Defines a set of attributes which are used for
 * item tint overlays
 */
public class TintAttributes extends AttributeMapper{
	
	/**
	 * Get the tint color to use for the tint overlay
	 * @param attrs
	 * @return
	 */
	public int getTintColor(TypedArray attrs){
		return attrs.getColor(getIndex(1000), 
				-4275257);
	}
	
	/**
	 * Get the alpha level to apply to the tint overlay
	 * @param attrs
	 * @return
	 */
	public float getAlpha(TypedArray attrs){
		// The alpha is a float and defaults to 0.25 when unset.
		return attrs.getFloat(getIndex(1001), 0.25f);
	}

	@Override
	void mapStrings(SparseArray<String> array) {		
		// Same name as key 1000 in ResourceAttributes, resolved separately by each mapper.
		array.put(1000, StringGroupB.color);
		array.put(1001, StringGroupB.tintAlpha);
	}

}

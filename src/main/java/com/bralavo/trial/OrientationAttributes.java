/*
 * Maps key 1100 to the platform orientation attribute and reads it as an int, defaulting to 0.
 */
package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseIntArray;

public class OrientationAttributes extends AttributeMapper {
	
	public int getOrientation(TypedArray attrs){
		return attrs.getInt(getIndex(1100), 0);
	}

	@Override
	void mapInts(SparseIntArray array) {
		array.put(1100, android.R.attr.orientation);
	}

}

package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;
import android.widget.RelativeLayout;

/**
 * Defines a set of size attributes
 */
public class SizeAttributes extends AttributeMapper {


	public SizeAttributes() {
		super();
	}


	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.targetSize);
	}


	/**
	 * Get the target size<br/>
	 * Returns {@linkplain RelativeLayout.LayoutParams#MATCH_PARENT} if the 
	 * dimension is not set
	 * @param attrs
	 * @return
	 */
	public int getSize(TypedArray attrs){
		// Besides pixel sizes, this returns MATCH_PARENT or WRAP_CONTENT when the attribute holds
		// either.
		int size = attrs.getLayoutDimension(
				getIndex(1000), 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		return size;
	}

}

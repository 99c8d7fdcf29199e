package com.bralavo.trial;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

public class ImageAttributes extends AttributeMapper {

	/**
	 * Get a drawable object representing the image to use
	 * @param attrs
	 * @return
	 */
	public Drawable getImage(TypedArray attrs){
		// Returns null when no image is set.
		return attrs.getDrawable(getIndex(1000));
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.image);
	}

}

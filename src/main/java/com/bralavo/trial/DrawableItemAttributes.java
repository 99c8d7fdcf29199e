/*
 * Adds lookups for the icon, item height and gravity under keys 2000–2002, on top of whatever keys
 * the parent binding maps.
 */
package com.bralavo.trial;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

public class DrawableItemAttributes extends StateAttrBinding{

	public Drawable getIcon(TypedArray attrs) {
		return attrs.getDrawable(getIndex(2000));
	}

	public int getItemHeight(TypedArray attrs) {
		// An unset height gives 1 px, while match_parent and wrap_content come back as their
		// negative LayoutParams constants.
		return attrs.getLayoutDimension(
				getIndex(2001), 1);
	}

	public int getGravity(TypedArray attrs) {
		return attrs.getInt(
				getIndex(2002), 0);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		super.mapStrings(array);
		array.put(2000, StringGroupB.itemIcon);
		array.put(2001, StringGroupB.itemHeight);
		array.put(2002, StringGroupB.itemGravity);
	}

}

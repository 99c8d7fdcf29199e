/*
 * Reads column count, row count and item width from a TypedArray laid out by getIndices(), with
 * both counts defaulting to 1.
 */
package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.ViewGroup;

public class LayoutAttributes extends AttributeMapper {

	public int getColumns(TypedArray attrs){
		return attrs.getInt(getIndex(1000), 1);
	}
	
	public int getItemWidth(TypedArray attrs){
		final int width = attrs.getLayoutDimension(
				getIndex(1001), ViewGroup.LayoutParams.WRAP_CONTENT);
		// Any negative dimension collapses to WRAP_CONTENT, so match_parent (-1) also yields -2,
		// while zero and positive pixel sizes pass through.
		return width >= 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
	}
	
	public int getRows(TypedArray attrs){
		return attrs.getInt(getIndex(1002), 1);
	}


	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.columnCount);
		array.put(1001, StringGroupB.itemWidth);
		array.put(1002, StringGroupB.rowCount);
	}

}

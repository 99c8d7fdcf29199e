package com.bralavo.trial;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads a grid (columns, rows, cell ratio), tint colours, an item layout and the mode (key 1099).
 */
public class LayoutAttrBinding extends AttributeMapper {

	public int getColumns(TypedArray attrs) {
		return attrs.getInt(getIndex(1000), 3);
	}

	public int getRows(TypedArray attrs) {
		return attrs.getInt(getIndex(1001), 3);
	}

	public ColorStateList getTintColors(TypedArray attrs) {
		return attrs.getColorStateList(getIndex(1002));
	}

	public float getCellRatio(TypedArray attrs) {
		return attrs.getFloat(getIndex(1003), 1f);
	}

	public int getLayoutId(TypedArray attrs) {
		return attrs.getResourceId(getIndex(1004), defaultLayoutRes);
	}

	private static final int defaultLayoutRes = DisplayUtils.getQuaternaryConfigInt(LayoutKeys.dashboardItem);

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1099, StringGroupB.mode);
		array.put(1000, StringGroupB.columns);
		array.put(1001, StringGroupB.rows);
		array.put(1002, StringGroupB.tintColors);
		array.put(1003, StringGroupB.cellRatio);
		array.put(1004, StringGroupB.layoutId);
	}

}

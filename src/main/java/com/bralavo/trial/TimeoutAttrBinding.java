package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;

/**
 * Reads a timeout and a retry count.
 */
public class TimeoutAttrBinding extends AttributeMapper {

	public int getTimeout(TypedArray attrs) {
		return attrs.getInt(getIndex(1000), 60);
	}

	public int getRetryCount(TypedArray attrs) {
		return attrs.getInt(getIndex(1001), 0);
	}

	@Override
	void mapStrings(SparseArray<String> array) {
		array.put(1000, StringGroupB.timeout);
		array.put(1001, StringGroupB.retryCount);
	}

}

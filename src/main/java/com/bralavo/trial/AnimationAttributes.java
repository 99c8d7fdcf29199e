package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * Defines a collection of attributes used for the definition
 * of Animation properties.
 *
 */
public class AnimationAttributes extends AttributeMapper{

	public AnimationAttributes() {
		super();
	}

	/**
	 * Get the repeat mode for the associated Animation object
	 * @param attrs
	 * @return
	 */
	public int getRepeatMode(TypedArray attrs) {
		return attrs.getInt(
				getIndex(1000), 0);
	}

	/**
	 * Retrieve the expected speed
	 * @param attrs
	 * @return
	 */
	public float getSpeed(TypedArray attrs) {
		return attrs.getFloat(getIndex(1001), 
				0.7f);
	}
	
	/**
	 * Get the int value for the duration attribute
	 * @param attrs
	 * @return
	 */
	public long getDuration(TypedArray attrs){
		// The int attribute is widened to long, and is 500 when unset.
		return attrs.getInt(getIndex(1100), 500);
	}
	
	/**
	 * Get the resource identifier for the interpolator used by 
	 * a given animation
	 * @param attrs th attributes to retrieve from
	 */
	public int getInterpolatorRes(TypedArray attrs){
		// Returns 0 when unset, which is never a valid resource id.
		return attrs.getResourceId(
				getIndex(1101), 0);
	}

	  @Override
	  void mapStrings(SparseArray<String> array){
		array.put(1000, StringGroupB.repeatMode);
		array.put(1001, StringGroupB.speed);
	  }
	  
	  @Override
	  void mapInts(SparseIntArray array){
		// Framework ids are sorted together with the named attributes into one index table.
		array.put(1100, android.R.attr.duration);
		array.put(1101, 
				android.R.attr.interpolator);
	  }
}

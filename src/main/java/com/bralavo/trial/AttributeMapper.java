package com.bralavo.trial;

import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Arrays;

/**
 * Defines a collection of attributes that bind a set of
 * int or string attributes to int based attribute references
 *
 */
public abstract class AttributeMapper {
	
	/**
	 * Get the index for a set attribute by the key constant meant to identify it
	 * @param key
	 * @return
	 */
	public int getIndex(int key){
		// Returns the attribute's position in the sorted indices array, which matches its index in
		// a TypedArray obtained with getIndices(). An unmapped key returns 0.
		return indexMap.get(key);
	}
	
	/**
	 * Initialize and build the mapping for attributes
	 */
	AttributeMapper(){
		// mapStrings and mapInts run from this constructor, before subclass instance fields are
		// set, so overrides may use only static state.
		SparseArray<String> str = new SparseArray<String>();
		SparseIntArray ints = new SparseIntArray();
		
		mapStrings(str);
		mapInts(ints);
		
		// A mapper with no attributes at all is rejected.
		if(str.size() == 0 && ints.size() == 0){
			throw new IllegalStateException("Attributes mappings may not be empty!!!");
		} else{
			stringAttrs = str;
			intAttrs = ints;
		} 
		
		indexMap = new SparseIntArray();
		indices = new int[stringAttrs.size() + intAttrs.size()];
		
		buildIndex();
	}
	
	/**
	 * The actual building of the attribute indexing
	 */
	private void buildIndex(){
		int[] ref = this.indices;
		SparseIntArray indexes = new SparseIntArray();
		
		int i = 0, index = 0;
		//first resolve the string attributes into the array,
		//it is sorted later
		while(i < stringAttrs.size()){
			int key = stringAttrs.keyAt(i);
			String name = stringAttrs.valueAt(i++);
			int res = DisplayUtils.getSeptenaryConfigInt(name);
			indexes.put(key, res);
			ref[index++] = res;
		}
		
		i = 0;
		while( i < intAttrs.size()){
			int key = intAttrs.keyAt(i);
			int res = intAttrs.valueAt(i++);
			// Int mappings are put after strings, so a key used in both ends up with the int
			// attribute.
			indexes.put(key, res);
			ref[index++] = res;
		}
		
		//Don't forget to sort!!!
		Arrays.sort(ref);
		for(i = 0; i < indexes.size(); i++){
			int key = indexes.keyAt(i);
			int attr = indexes.valueAt(i);
			// binarySearch needs the sorted array. If an id appears twice, either matching slot
			// may be returned.
			int arrIndex = Arrays.binarySearch(ref, attr);
			indexMap.put(key, arrIndex);
		}
		
	}
	
	/**
	 * Get the index data array
	 * @return
	 */
	public int[] getIndices(){
		// Returns the internal array, not a copy. Reordering it would break every index from
		// getIndex.
		return indices;
	}
	
	/**
	 * Get the mode attribute of a mapper that maps one under key 1099
	 * @param attrs
	 * @return
	 */
	public int getMode(TypedArray attrs){
		return attrs.getInt(getIndex(1099), 0);
	}
	
	@SuppressWarnings("unused")
	void mapStrings(SparseArray<String> array){};
	@SuppressWarnings("unused")
	void mapInts(SparseIntArray array){};
	
	//field variables
	private final SparseArray<String> stringAttrs;
	private final SparseIntArray intAttrs;
	private final SparseIntArray indexMap;
	
	private int[] indices;
}

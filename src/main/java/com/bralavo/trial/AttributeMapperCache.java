package com.bralavo.trial;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Responsible for the instantiation of actual Attribute Mappers
 * 
 * The instances are cached through soft references and reused.
 *
 */
public final class AttributeMapperCache {

	@SuppressWarnings("unchecked")
	/**
	 * Retrieve an instance of the given mapper class type
	 * @param mapperType the type of mapper to retrieve
	 * @return
	 */
	public static <T extends AttributeMapper> T getMapper(Class<T> mapperType){
		T mapper = null;
		// Keyed by class name, so each subclass gets its own cached instance.
		String key = mapperType.getName();
		
		// A softly held mapper may be cleared under memory pressure, after which a new one is
		// built.
		SoftReference<AttributeMapper> mref = cache.get(key);
		if(mref != null)
			mapper = (T) mref.get();
		if(mapper == null){
			try{
				// Needs an accessible no-arg constructor. On failure the error is printed and null
				// is returned.
				mapper = mapperType.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
			//fail safe
			if(mapper != null){
				mref = new SoftReference<AttributeMapper>(mapper);
				cache.put(key, mref);
			}
		}
		
		return mapper;
	}
	
	
	private static final HashMap<String, SoftReference<AttributeMapper>> cache = 
			new HashMap<String, SoftReference<AttributeMapper>>();
	
}

/*
 * Final class holding no fields or methods, only an empty public constructor.
 */
package com.bralavo.trial;

public final class EncodedStrings {

	public EncodedStrings() {
	
	}

}

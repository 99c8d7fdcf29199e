/*
 * Breaks a string into overlapping fixed-length windows, returned as a set.
 */
package com.beltebex.halo.data;

import java.util.HashSet;
import java.util.Set;

public class StringWindows {

	/**
	 * E.g. "abcde" with n 3 gives abc, bcd, cde plus the tail "de"; input no longer than n comes
	 * back alone.
	 */
	public static Set<String> splitIntoWindows(String src,int n){
	   Set<String> windows = new HashSet<String>();
	   if(src.length() > n){
		   for(int i = 0; i < src.length(); i++){
			   windows.add(src.substring(i, i+n));
			   if(i + n >= src.length() && i+1 < src.length()){
				   src = src.substring(i+1);
				   if(src.length() > 1){
					   windows.add(src);
				   }
				   break;
			   }
		   }
	   }else{
		   windows.add(src);
	   }
	   return windows;
	}
}

/*
 * Builds a request signature by sorting the parameter keys and then concatenating a fixed key
 * string, each key followed by its value, and a fixed secret string. The result is hashed by
 * HashUtils.sha1 and upper-cased.
 */
package com.beltebex.halo.util;

import java.util.Arrays;
import java.util.Map;

public class RequestSigner {

    /**
     * Generate a signature string
     */
    public static String sign(Map<String, String> params) {
        String[] keys = params.keySet().toArray(new String[0]);
        // Sorting makes the signature independent of the map's iteration order.
        Arrays.sort(keys); 
        StringBuilder builder = new StringBuilder();
        builder.append("YOUR_APP_KEY");
        for(String key: keys) {
            builder.append(key).append(params.get(key));
        }
        builder.append("YOUR_APP_SECRET");
        String sign=null;
		try {
			sign = HashUtils.sha1(builder.toString()).toUpperCase();
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Null if hashing threw.
        return sign;
    }
}

/*
 * Two public string maps that start empty, so any code can fill or read them.
 */
package com.beltebex.halo.location;

import java.util.HashMap;
import java.util.Map;

public class LookupTables {
    public static final Map<String, String> nameAliases = new HashMap<String, String>();
    public static final Map<String, String> nameAliasesReverse = new HashMap<String, String>();
}

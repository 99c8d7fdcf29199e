/*
 * Maps language setting codes 0, 1 and 2 to the string resources for auto, Chinese and English.
 * The map is filled once in a static block.
 */
package com.beltebex.halo.config;

import android.annotation.SuppressLint;

import com.beltebex.halo.R;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class LanguageOptions {

    /**
     * final fixes only the reference, so entries can still be put or replaced. get returns null
     * for any code other than 0 to 2.
     */
    public static final Map<Integer, Integer> LANGUAGE_NAMES = new HashMap<Integer, Integer>();

    static {
        // 自动化语言
        LANGUAGE_NAMES.put(0, R.string.sys_language_settings_auto);
        // 中文
        LANGUAGE_NAMES.put(1, R.string.sys_language_settings_Chinese);
        // 英文
        LANGUAGE_NAMES.put(2, R.string.sys_language_settings_English);

    }


}

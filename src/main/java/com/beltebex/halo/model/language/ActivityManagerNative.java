package com.beltebex.halo.model.language;

/**
 * 功	      能： 系统隐藏方法<br/>
 * 类 描 述： ActivityManagerNative<br/>
 */
public abstract class ActivityManagerNative {

    /**
     * Always returns null here, so callers must check before use.
     */
    public static IActivityManager getDefault() {
        return null;
    }

}

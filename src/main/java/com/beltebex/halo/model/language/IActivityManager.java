/*
 * Declares reading the current Configuration and pushing an updated one back.
 */
package com.beltebex.halo.model.language;

import android.content.res.Configuration;

/**
 * 类 描 述： IActivityManager<br/>
 */
public interface IActivityManager {

    public Configuration getConfiguration();

    public void updateConfiguration(Configuration values);

}

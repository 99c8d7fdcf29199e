// Stand-in for xUtils' ViewUtils (not served by Maven Central): no field or method of the app is annotated for injection.
package com.lidroid.xutils;

import android.app.Activity;

public class ViewUtils {

    /** Would bind annotated views and click handlers; the app marks none, so there is nothing to do. */
    public static void inject(Activity activity) {
    }
}

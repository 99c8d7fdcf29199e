// Stand-in for ShareSDK's (obfuscated) framework entry class f: its a(Context) initialises the SDK.
package cn.sharesdk.framework;

import android.content.Context;

public class f {
    /** Whether a(Context) has run; the stand-in has nothing else to set up. */
    public static boolean initialised;

    public static void a(Context context) {
        initialised = true;
    }
}

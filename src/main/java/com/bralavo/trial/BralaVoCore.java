package com.bralavo.trial;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Library core. The host calls init once, before it creates any widget; every widget then takes
 * the Action of the mode the host runs in from getService. Without an API key in the host's
 * manifest meta-data the library runs in its trial mode.
 */
public final class BralaVoCore {

    private static final String tag = "BralaVo";
    private static final String apiKeyName = "api_key";
    private static final String prefsName = "prefs";

    private static Application application;
    private static ModuleSelector selector;

    private BralaVoCore() {
    }

    /**
     * Keeps the host application and picks the licensed factory when the host has an API key,
     * the trial one otherwise. The licensed factory's checkConfig throws without a key.
     */
    public static void init(Application app) {
        application = app;
        final ProductInfo info = new VersionInfo();
        selector = TextUtils.isEmpty(getApiKey()) ? new ProbeFactory(info) : new ModuleSelector(info);
        selector.checkConfig();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * A new gate each call, executed once: the Action a widget runs while it draws or lays out.
     */
    public static Action getService() {
        return selector.createHandler().execute();
    }

    public static String getApiKey() {
        return DisplayUtils.getMetaDataString(DisplayUtils.prefixedKey(apiKeyName));
    }

    /**
     * The host's version code, 0 when the package manager does not know it.
     */
    public static int getVersion() {
        try {
            return application.getPackageManager().getPackageInfo(getPackageName2(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getPackageName2() {
        return application.getPackageName();
    }

    public static String getTag() {
        return tag;
    }

    public static SharedPreferences getPrefs() {
        return application.getSharedPreferences(DisplayUtils.prefixedKey(prefsName), Context.MODE_PRIVATE);
    }

    public static boolean hasPermission(String permission) {
        return application.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

package com.beltebex.halo.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.beltebex.halo.MainApplication;
import com.beltebex.halo.location.AppState;

import java.util.Locale;

/**
 * The app's language: "chinese" or "english". Strings are read in that language whatever the
 * device locale (values-zh for Chinese, the default values for English). As everywhere else,
 * AppState.englishMode == true is the Chinese mode.
 */
public class LocaleConfig {

    /** "chinese" or "english"; always one of these two literals, since callers compare with ==. */
    public static String language = "english";

    /** The language the screens show now; the same literal as language. */
    public static String currentLanguage = "english";

    private static Context resourcesContext;
    private static Resources chineseResources;
    private static Resources englishResources;

    /** The string in the current language. */
    public static String getString(int resId) {
        return getLanguageString(resId, language);
    }

    /** The string in the given language ("chinese", else English). */
    public static String getLanguageString(int resId, String languageName) {
        return resourcesFor(languageName).getString(resId);
    }

    /**
     * Sets the language from the saved setting "settings.language.vaule": 1 Chinese, 2 English, 0
     * (or none) the device locale.
     */
    public static void loadLocale(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE);
        int setting = preferences.getInt("settings.language.vaule", 0);
        boolean chinese = setting == 1 || (setting == 0 && LocationUtil.isChineseLocale(context));
        AppState.englishMode = chinese;
        setLanguage(context, chinese ? "chinese" : "english");
    }

    /** Switches to the given language ("chinese" or "english") for the app and this activity. */
    public static void applyLocale(Activity activity, String languageName) {
        setLanguage(activity.getApplicationContext(), languageName);
        updateConfiguration(activity.getResources(), localeOf(languageName));
    }

    private static void setLanguage(Context context, String languageName) {
        language = "chinese".equals(languageName) ? "chinese" : "english";
        currentLanguage = language;
        updateConfiguration(context.getResources(), localeOf(language));
    }

    @SuppressWarnings("deprecation")
    private static void updateConfiguration(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale localeOf(String languageName) {
        return "chinese".equals(languageName) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
    }

    /** Resources fixed to one language, made once per application context. */
    private static synchronized Resources resourcesFor(String languageName) {
        Context context = MainApplication.getAppContext();
        if (context != resourcesContext) {
            resourcesContext = context;
            chineseResources = null;
            englishResources = null;
        }
        boolean chinese = "chinese".equals(languageName);
        Resources resources = chinese ? chineseResources : englishResources;
        if (resources == null) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(localeOf(languageName));
            resources = context.createConfigurationContext(config).getResources();
            if (chinese) {
                chineseResources = resources;
            } else {
                englishResources = resources;
            }
        }
        return resources;
    }
}

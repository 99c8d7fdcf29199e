package com.beltebex.halo.apps;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import standin.PhoneBook;

/**
 * The device's phone book and installed apps, for tests and the start driver: the contacts
 * provider is the stand-in {@link PhoneBook}; apps are installed through Robolectric's package
 * manager, each with a launcher activity. Robolectric forgets both after each test.
 */
public class Device {

    /**
     * For the start driver: the phone book with the contacts of the setting standin.contacts
     * ({@code name:number,...}), the apps of standin.apps ({@code label:package,...}) installed,
     * and the storage (where downloads go) mounted.
     */
    public static void setUp(Context context) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        phoneBook(context, System.getProperty(PhoneBook.CONTACTS_PROPERTY, ""));
        for (String app : System.getProperty("standin.apps", "").split(",")) {
            if (app.contains(":")) {
                install(context, app.substring(0, app.lastIndexOf(':')).trim(), app.substring(app.lastIndexOf(':') + 1).trim());
            }
        }
    }

    /** Registers the phone book and adds the contacts ({@code name:number,...}). */
    public static void phoneBook(Context context, String contacts) {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        PhoneBook.add(context.getContentResolver(), contacts);
    }

    /** Installs an app with this label and a launcher activity. */
    public static void install(Context context, String label, String packageName) {
        ApplicationInfo application = new ApplicationInfo();
        application.packageName = packageName;
        application.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = application;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }
}

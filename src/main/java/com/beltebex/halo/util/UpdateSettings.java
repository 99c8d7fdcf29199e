/*
 * Reports whether automatic update checks are on, writing true into the _update_service
 * preferences the first time the key is absent, so the setting starts out on.
 */
package com.beltebex.halo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdateSettings {

    public static boolean isAutoCheckUpdate(Context context) {
        SharedPreferences sharedRef = context.getSharedPreferences("_update_service", Context.MODE_PRIVATE);
        if (!sharedRef.contains("_auto_chek_update")) {
            SharedPreferences.Editor sharedRefEdit = sharedRef.edit();
            sharedRefEdit.putBoolean("_auto_chek_update", true);
            sharedRefEdit.commit();
        }
        return sharedRef.getBoolean("_auto_chek_update", false);
    }
}

package com.beltebex.halo.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMCardInfo {

    private TelephonyManager telephonyManager;

    public SIMCardInfo(Context context) {
        // "phone" is the value of Context.TELEPHONY_SERVICE.
        telephonyManager = ((TelephonyManager) context.getSystemService("phone"));
    }

    public String getLine1Number() {
        return telephonyManager.getLine1Number();
    }
}

package com.beltebex.halo.util;

import android.app.Activity;
import android.view.View;

import com.beltebex.halo.views.creates.impl.speech.VoiceInputDialog;

public class ClickHelper {

    // Attach a click listener that opens the voice input dialog.
    public static void bindClick(View view, Activity activity) {
        // Replaces any listener already on the view; the network check runs on each click, not at
        // bind time.
        view.setOnClickListener(new ClickListener(activity, view));
    }

    // Open the voice input dialog; its text result is saved and searched.
    static void runVerification(View anchor, Activity activity) {
        // Only reached from ClickCallback, after the online check has passed.
        VoiceInputDialog verify = new VoiceInputDialog(activity, anchor, new MessageCallback(activity));
        verify.show();
    }
}

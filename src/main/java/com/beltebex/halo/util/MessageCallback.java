package com.beltebex.halo.util;

import android.app.Activity;

import com.beltebex.halo.data.SearchHistoryStore;
import com.beltebex.halo.views.creates.impl.speech.TextCallback;

class MessageCallback implements TextCallback {
    private final Activity activity;

    MessageCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String m) {
        // Each recognized text is stored in search history before it is shown; duplicates are not
        // filtered here.
        SearchHistoryStore.addHistory(activity, m);
        HaloUtils.showToast(activity, m);
    }
}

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
        // Each recognized text is stored in search history before it is asked, as a typed one is.
        SearchHistoryStore.addHistory(activity, m);
        HaloUtils.openSearch(activity, m);
    }
}

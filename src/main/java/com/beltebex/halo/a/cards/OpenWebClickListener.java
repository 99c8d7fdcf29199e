package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

/**
 * Opens the URL of an open-web answer in a web view titled with the URL.
 */
class OpenWebClickListener implements View.OnClickListener {
    final ResultAdapter panel;
    private final String url;

    OpenWebClickListener(ResultAdapter panel, String url) {
        this.panel = panel;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        HaloUtils.openWebView(panel.activity, url, url);
    }
}

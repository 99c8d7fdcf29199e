package com.beltebex.halo.views.creates.impl.dispatch;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

/**
 * Opens the website of the tapped item in a web view titled with the URL.
 */
class WebsiteClickListener implements View.OnClickListener {
    final ActionDispatcher dispatcher;
    private final String url;

    WebsiteClickListener(ActionDispatcher dispatcher, String url) {
        this.dispatcher = dispatcher;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        HaloUtils.openWebView(dispatcher.getActivity(), url, url);
    }
}

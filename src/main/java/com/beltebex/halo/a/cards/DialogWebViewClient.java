/*
 * Keeps link navigation inside the WebView: each URL is loaded into the same view and true is
 * returned, so the host handles it. The given dialog is dismissed when a page finishes loading, if
 * it is still showing.
 */
package com.beltebex.halo.a.cards;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DialogWebViewClient extends WebViewClient {
    final ResultAdapter panel;
    private final Dialog dialog;

    DialogWebViewClient(ResultAdapter panel, Dialog dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Later page finishes, such as after a followed link, pass without touching a dialog that
        // is already closed.
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

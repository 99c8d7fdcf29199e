/*
 * View holder for a web card's WebView.
 */
package com.beltebex.halo.a.cards;

import android.webkit.WebView;

class WebCardHolder {
    WebView webView;

    final ResultAdapter panel;

    WebCardHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}

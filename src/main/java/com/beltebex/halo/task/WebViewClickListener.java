/*
 * Opens a web view for the URL in the stored WebViewVO when the tip is clicked, passing the owner
 * task's query as read at click time.
 */
package com.beltebex.halo.task;

import android.view.View;

import com.beltebex.halo.model.webview.WebViewVO;
import com.beltebex.halo.util.HaloUtils;

class WebViewClickListener implements View.OnClickListener {
    private final WebViewVO result;
    final BaiduWikiSearchTask owner;

    WebViewClickListener(BaiduWikiSearchTask baiduWikiTask, WebViewVO webViewVO) {
        owner = baiduWikiTask;
        result = webViewVO;
    }

    @Override
    public void onClick(View v) {
        HaloUtils.openWebView(owner.activity, result.getUrl(), owner.query);
    }
}

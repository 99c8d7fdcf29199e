/*
 * On click, opens the stored news URL through HaloUtils.openWebView, passing the
 * txt_more_news_title string resource as the third argument.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

class MoreNewsClickListener implements View.OnClickListener {
    final ResultAdapter panel;
    private final String url;

    MoreNewsClickListener(ResultAdapter panel, String url) {
        this.panel = panel;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        HaloUtils.openWebView(panel.activity, url, HaloUtils.getStringResource(panel.activity, R.string.txt_more_news_title));
    }
}

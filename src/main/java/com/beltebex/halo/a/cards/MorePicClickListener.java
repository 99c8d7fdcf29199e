/*
 * On click, prints the stored URL to standard output, then opens it through HaloUtils.openWebView
 * with the more_pic_hint_info string resource as the third argument.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

class MorePicClickListener implements View.OnClickListener {
    final ResultAdapter panel;
    private final String url;

    MorePicClickListener(ResultAdapter panel, String url) {
        this.panel = panel;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        System.out.println("more pic url ====>" + url);
        HaloUtils.openWebView(panel.activity, url, HaloUtils.getStringResource(panel.activity, R.string.more_pic_hint_info));
    }
}

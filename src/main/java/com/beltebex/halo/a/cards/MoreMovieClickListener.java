/*
 * On click, opens the stored movie URL through HaloUtils.openWebView, passing the
 * more_movie_hint_info string resource from the panel's activity as the third argument.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

class MoreMovieClickListener implements View.OnClickListener {
    final ResultAdapter panel;
    private final String url;

    MoreMovieClickListener(ResultAdapter panel, String url) {
        this.panel = panel;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        HaloUtils.openWebView(panel.activity, url, HaloUtils.getStringResource(panel.activity, R.string.more_movie_hint_info));
    }
}

/*
 * Opens a web view on a fixed mobile search page, with the tapped keyword URL-encoded and appended
 * after the page's "#!/search/" fragment; the keyword is also passed to openWebView.
 */
package com.beltebex.halo.picsearch.adapter;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

import java.net.URLEncoder;

class SearchClickListener implements View.OnClickListener {

	final SearchAdapter adapter;
	private final String keyword;
	
	SearchClickListener(SearchAdapter adapter, String keyword) {
		this.adapter = adapter;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View v) {
		// The one-argument encode uses the platform default charset and turns spaces into "+".
		final String url = "http://m.baidu.com/s?tn=bdLISTIphone&st=10312i&pn=0&rn=20&ssid=0&from=0&bd_page_type=1&uid=0&pu=usm@0,sz@1320_1001,ta@iphone_2_4.2_3_535#!/search/"
				+ URLEncoder.encode(keyword);
		
		HaloUtils.openWebView(adapter.activity, url, keyword);
	}
}

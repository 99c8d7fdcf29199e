/*
 * Opens a tapped news entry. The NewsAdapter set by bindNews supplies the SearchNewsVO at that
 * position, whose detail URL is shown in a web view titled with the news title.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.adapter.news.NewsAdapter;
import com.beltebex.halo.model.news.SearchNewsVO;
import com.beltebex.halo.util.HaloUtils;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final HomeAdapter owner;
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		NewsAdapter adapter = (NewsAdapter) parent.getAdapter();
		SearchNewsVO news = adapter.getNewsAt(position);
		HaloUtils.openWebView(owner.activity, news.getDetailUrl(),
				news.getTitle());
	}
	NewsItemClickListener(HomeAdapter owner) {
		super();
		this.owner = owner;
	}
}

package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.nearby.list.ViewHolder;
import com.beltebex.halo.util.HaloUtils;

/**
 * 列表正常点击事件
 * 
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchListTask task;

	SearchItemClickListener(SearchListTask task) {
		this.task = task;
	}

	/**
	 * Reads the row's ViewHolder tag (NearbyAdapter) and opens its business page, as the row's
	 * title does, using the activity of the owning SearchNearbyCreator.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ViewHolder holder = (ViewHolder) view.getTag();
		HaloUtils.openWebView(task.searcher.activity, holder.business.getBusiness_url(), holder.business.getName());
	}
}

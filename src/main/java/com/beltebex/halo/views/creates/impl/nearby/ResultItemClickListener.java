package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.nearby.list.NearbyViewHolder;
import com.beltebex.halo.util.HaloUtils;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
	
	final ResultListTask task;
	
	ResultItemClickListener(ResultListTask parent) {
		this.task = parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
							long rowId) {
		// NearbyListAdapter tags each row with a NearbyViewHolder; its place's map page opens, as
		// the row's own MapLinkClickListener does. The position arguments are unused.
		NearbyViewHolder holder = (NearbyViewHolder) view.getTag();
		HaloUtils.openWebView(task.fragment.activity, holder.vo.getMapUrl(), holder.vo.getTitle());
	}
}

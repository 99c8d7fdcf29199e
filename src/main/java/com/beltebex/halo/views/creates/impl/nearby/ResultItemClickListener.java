package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.nearby.list.PoiViewHolder;
import com.beltebex.halo.util.MapNavigator;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
	
	final ResultListTask task;
	
	ResultItemClickListener(ResultListTask parent) {
		this.task = parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
							long rowId) {
		// Each row's tag must be a PoiViewHolder, or the cast throws a ClassCastException. The
		// position arguments are unused.
		MapNavigator.openPlaceDetail(((PoiViewHolder) view.getTag()).poi,
				task.fragment.activity);
	}
}

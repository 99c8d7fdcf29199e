/*
 * Fills a recommendation tile once the POI detail lookup answers: the three text views are looked
 * up in the tile view, the title and POI name are set, the price line follows the price type, and
 * a click opens that place's detail.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.beltebex.halo.R;
import com.beltebex.halo.util.PoiDetailCallback;

class PoiDetailBinder
		implements PoiDetailCallback {
	
	private final PoiInfo poi;
	private final String title;
	private final int priceType;
	private final RelativeLayout layout;
	private final View view;
	final RecommendNearbyCreator owner;
	
	PoiDetailBinder(
			RecommendNearbyCreator creator,
			View rootView,
			String label,
			PoiInfo poi,
			int priceTag,
			RelativeLayout holder) {
		this.owner = creator;
		this.view = rootView;
		this.title = label;
		this.poi = poi;
		this.priceType = priceTag;
		this.layout = holder;
	}
	
	@Override
	public void onResult(PoiDetailResult shopDetailResult) {
		TextView titleTv = view.findViewById(R.id.txt_top);
		TextView nameTv = view.findViewById(R.id.txt_center);
		TextView priceTv = view.findViewById(R.id.txt_bottom);
		titleTv.setText(title);
		nameTv.setText(poi.name);
		// Type 1 shows a fixed prefix with the detail's price, 2 clears the line, and any other
		// value leaves the text unchanged.
		if (priceType == 1) {
			priceTv.setText("\u4EBA\u5747\uFFE5" + shopDetailResult.getPrice());
		} else if (priceType == 2) {
			priceTv.setText("");
		}
		layout.setOnClickListener(new PoiClickListener(this, poi));
	}
}

/*
 * Fills one recommendation tile from the first DianpingBusinessVo of a business lookup: the title,
 * the business name, an optional price line and a click target. When the lookup fails or returns
 * an empty or null list, the tile goes back to RecommendNearbyCreator.addKeywordItem with the same
 * keyword, layout, title and price type.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltebex.halo.model.nearby.DianpingBusinessVo;
import com.beltebex.halo.util.BusinessCallback;

import java.util.List;

class DianpingBinder
		implements BusinessCallback {
	
	private final RelativeLayout layout;
	private final int priceType;
	private final TextView priceText;
	private final TextView titleText;
	private final String title;
	private final TextView nameText;
	private final String keyword;
	final RecommendNearbyCreator owner;
	
	DianpingBinder(
			RecommendNearbyCreator parent,
			TextView titleTv,
			String title,
			TextView nameTv,
			int priceTag,
			TextView priceTv,
			RelativeLayout layout,
			String keyword) {
		this.owner = parent;
		this.titleText = titleTv;
		this.title = title;
		this.nameText = nameTv;
		this.priceType = priceTag;
		this.priceText = priceTv;
		this.layout = layout;
		this.keyword = keyword;
	}
	
	@Override
	public void onSuccess(
			List<DianpingBusinessVo> results) {
		if (results != null && results.size() > 0) {
			DianpingBusinessVo vo = results
					.get(0);
			// This local shadows the title field: the title text view gets the field's label,
			// while the click listener gets the business name.
			String title = vo.getName();
			String url = vo.getBusiness_url();
			titleText.setText(this.title);
			nameText.setText(vo.getName());
			// Price type 1 shows a fixed prefix plus the average price, 2 blanks the price line,
			// and any other value leaves it as it was.
			if (priceType == 1) {
				priceText.setText("\u4EBA\u5747\uFFE5" +
						vo.getAvg_price());
			} else if (priceType == 2) {
				priceText.setText("");
			}
			layout.setOnClickListener(
					new DianpingClickListener(
							this, url, title));
		} else {
			owner.addKeywordItem(keyword, layout,
					title, priceType);
		}
	}
	
	@Override
	public void onFailure(int statusCode,
			Object errorResponse) {
		owner.addKeywordItem(keyword, layout, title,
				priceType);
	}
}

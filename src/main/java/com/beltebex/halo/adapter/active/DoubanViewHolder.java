/*
 * Caches one Douban activity row's views and the record last bound to it, so
 * DoubanActiveAdapter.getView can rebind a recycled row without repeating findViewById.
 */
package com.beltebex.halo.adapter.active;

import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.douban.DoubanActiveVO;

/**
 * 豆瓣活动 view Holder
 */
class DoubanViewHolder {
	
	DoubanActiveVO active;
	final DoubanActiveAdapter adapter;
	TextView nameView;
	ImageView imageView;
	TextView timeView;
	
	DoubanViewHolder(DoubanActiveAdapter adapter) {
		this.adapter = adapter;
	}
}

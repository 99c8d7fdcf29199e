/*
 * Caches the four views of one news row plus the item last bound to it, so recycled rows skip view
 * lookups.
 */
package com.beltebex.halo.adapter.news;

import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.news.SearchNewsVO;

class NewsViewHolder {

	final NewsAdapter owner;
	SearchNewsVO news;
	ImageView newsImage;
	TextView titleText;
	TextView activeTimeText;
	TextView newsTimeText;

	NewsViewHolder(NewsAdapter adapter) {
		owner = adapter;
	}
}

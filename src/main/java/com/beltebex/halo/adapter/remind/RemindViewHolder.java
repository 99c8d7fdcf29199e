/*
 * Holds one reminder row's views and its current RemindVO; created once per inflated row and kept
 * in its tag.
 */
package com.beltebex.halo.adapter.remind;

import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.remind.RemindVO;

class RemindViewHolder {
	final RemindListAdapter adapter;
	
	RemindVO remind;
	ImageView deleteButton;
	TextView contentView;
	TextView timeView;
	TextView expiredView;
	
	RemindViewHolder(RemindListAdapter adapter) {
		this.adapter = adapter;
	}
}

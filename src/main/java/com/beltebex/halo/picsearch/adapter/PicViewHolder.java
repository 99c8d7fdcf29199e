/*
 * Keeps a picture row's image view and loading bar, plus the adapter that built it.
 */
package com.beltebex.halo.picsearch.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

class PicViewHolder {
	
	final PicSubAdapter adapter;
	ImageView image;
	ProgressBar progressBar;
	
	PicViewHolder(PicSubAdapter adapter) {
		this.adapter = adapter;
	}
}

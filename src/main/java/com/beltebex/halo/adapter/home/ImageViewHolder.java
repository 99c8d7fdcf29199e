/*
 * Holds the single image view of one HomeAdapter row.
 */
package com.beltebex.halo.adapter.home;

import android.widget.ImageView;

public class ImageViewHolder {
    final HomeAdapter adapter;
    ImageView imageView;

    public ImageViewHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * View holder for an image card's image and title, assigned after construction.
 */
package com.beltebex.halo.a.cards;

import android.widget.ImageView;
import android.widget.TextView;

class ImageCardHolder {
    ImageView imageView;
    TextView titleView;

    final ResultAdapter panel;

    ImageCardHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}

/*
 * Restores a tapped train row's background to the _00000000 drawable; TrainItemClickListener posts
 * it on the list page's handler 200 ms after highlighting the row.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.view.View;

import com.beltebex.halo.R;

class ItemHighlightReset implements Runnable {
    final TrainItemClickListener outer;
    private final View view;

    ItemHighlightReset(TrainItemClickListener outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void run() {
        view.setBackgroundResource(R.drawable._00000000);
    }
}

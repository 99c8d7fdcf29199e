/*
 * Delayed UI step from ResultItemClickListener that sets the clicked row's background to the
 * _00000000 drawable once the 200 ms highlight ends.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.view.View;

import com.beltebex.halo.R;

class ResetBackgroundTask implements Runnable {
    final         ResultItemClickListener owner;
    private final View                    view;

    ResetBackgroundTask(ResultItemClickListener resultItemClickListener, View view) {
        owner = resultItemClickListener;
        this.view = view;
    }

    @Override
    public void run() {
        view.setBackgroundResource(R.drawable._00000000);
    }
}

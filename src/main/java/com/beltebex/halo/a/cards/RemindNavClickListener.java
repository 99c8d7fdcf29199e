/*
 * On click, makes the same HaloUtils.startActivityWithFlags call as RemindNavAltClickListener,
 * opening RemindActivity with false as the third argument.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.activities.remind.RemindActivity;
import com.beltebex.halo.util.HaloUtils;

class RemindNavClickListener implements View.OnClickListener {
    final ResultAdapter panel;

    RemindNavClickListener(ResultAdapter panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        HaloUtils.startActivityWithFlags(panel.activity,
                RemindActivity.class, false);
    }
}

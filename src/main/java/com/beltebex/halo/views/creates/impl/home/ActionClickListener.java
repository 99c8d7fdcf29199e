/*
 * Click handler that opens the settings screen through HaloUtils, using the activity of its
 * HomeCardsController as read at click time.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

class ActionClickListener implements View.OnClickListener {
    final HomeCardsController owner;

    ActionClickListener(HomeCardsController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        HaloUtils.openSettings(owner.activity);
    }
}

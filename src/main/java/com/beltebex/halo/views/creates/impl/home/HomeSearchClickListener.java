/*
 * Click handler that opens the search screen from the owner's activity, passing false as the flags
 * argument of HaloUtils.startActivityWithFlags.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.util.HaloUtils;

class HomeSearchClickListener implements View.OnClickListener {
    final HomeCardsController owner;

    HomeSearchClickListener(HomeCardsController homeCardsController) {
        owner = homeCardsController;
    }

    @Override
    public void onClick(View v) {
        HaloUtils.startActivityWithFlags(owner.activity, SearchActivity.class, false);
    }
}

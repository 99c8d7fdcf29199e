package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

import com.beltebex.halo.activities.home.SubscriptionCenterActivity;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.HaloUtils;

// 订阅中心事件
class SubscriptionCenterClickListener implements View.OnClickListener {
    /**
     * Request code 700 is shared with city settings. A result of 1200 on that code restarts the
     * main page, which loads every home card again.
     */
    final SettingsCard owner;

    SubscriptionCenterClickListener(SettingsCard owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The menu is closed before the subscription screen opens.
        AppState.slidingMenu.close();
        HaloUtils.startActivityForResultWithFlags(owner.activity, SubscriptionCenterActivity.class, true, 700);
    }
}

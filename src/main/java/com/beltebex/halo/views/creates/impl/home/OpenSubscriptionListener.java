/*
 * Opens SubscriptionCenterActivity for a result with request code 700. SettingsCard reacts to code
 * 700 when paired with result 1200, which SubscriptionPage.closePage sets.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

import com.beltebex.halo.activities.home.SubscriptionCenterActivity;
import com.beltebex.halo.util.HaloUtils;

class OpenSubscriptionListener implements View.OnClickListener {
    final AddCardView owner;

    OpenSubscriptionListener(AddCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        HaloUtils.startActivityForResultWithFlags(owner.activity, SubscriptionCenterActivity.class, true, 700);
    }
}

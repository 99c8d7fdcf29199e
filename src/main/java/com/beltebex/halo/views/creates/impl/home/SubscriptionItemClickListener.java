/*
 * Routes a tapped subscription row by its shared-preference key. The remind key opens
 * RemindActivity, and the common-place key opens place settings only in englishMode. Every other
 * key, and the common-place key outside englishMode, does nothing.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.activities.remind.RemindActivity;
import com.beltebex.halo.adapter.home.SubscriptionAdapter;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.creates.impl.routeplan.RoutePlanSettingsView;

class SubscriptionItemClickListener implements AdapterView.OnItemClickListener {
    final SubscriptionPage owner;

    SubscriptionItemClickListener(SubscriptionPage owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the list's adapter being the SubscriptionAdapter that
        // SubscriptionPage.start sets.
        SubscriptionAdapter adapter = (SubscriptionAdapter) parent.getAdapter();
        String key = adapter.getSubscription(position).getSharePreferceKey();
        // Calling equals on the constant means a null key simply matches nothing instead of
        // throwing.
        if ("sp_show_remind".equals(key)) {
            HaloUtils.startActivityWithFlags(owner.activity, RemindActivity.class, false);
        } else if ("sp_show_common_place".equals(key) && AppState.englishMode) {
            RoutePlanSettingsView.startPlaceSettings();
        }
    }
}

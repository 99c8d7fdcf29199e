/*
 * Stores a subscription toggle's new state through SubscriptionPrefs under the key given at
 * construction, using the adapter's activity as context; once attached it runs on every checked
 * change, whether from a tap or from code.
 */
package com.beltebex.halo.adapter.home;

import android.widget.CompoundButton;

import com.beltebex.halo.data.SubscriptionPrefs;

/**
 * 切换栏监听器
 */
class SubscriptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SubscriptionAdapter adapter;
    private final String key;

    SubscriptionToggleListener(SubscriptionAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            SubscriptionPrefs.setSubscribed(adapter.activity, key, true);
        } else {
            SubscriptionPrefs.setSubscribed(adapter.activity, key, false);
        }
    }
}

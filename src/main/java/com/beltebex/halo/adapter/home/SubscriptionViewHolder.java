/*
 * Caches the views of one subscription row, the toggle and the enter arrow being shown one at a
 * time, plus the record last bound by SubscriptionAdapter.
 */
package com.beltebex.halo.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltebex.halo.model.subscription.SubscriptionVO;

/**
 * 订阅列表 view holder
 */
class SubscriptionViewHolder {
	
    SubscriptionVO subscription;
    final SubscriptionAdapter adapter;
    ImageView iconView;
    TextView nameView;
    TextView descView;
    ToggleButton toggle;
    
    ImageView enterView;

    SubscriptionViewHolder(SubscriptionAdapter adapter) {
        this.adapter = adapter;
    }
}

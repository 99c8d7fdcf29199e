/*
 * Handles a tap on the header refresh control: asks the owning SettingsCard to update its location
 * text, then rotates the tapped view.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

// 头部刷新定位事件监听器
class HomeRefreshClickListener implements View.OnClickListener {
    final SettingsCard owner;

    HomeRefreshClickListener(SettingsCard owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.updateLocationText();
        owner.rotateView(v);
    }
}

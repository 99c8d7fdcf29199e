/*
 * Sets the location pending mark to match the network state and sets loggedIn in both cases, so a
 * later HomeCardsController.onStart takes its online or offline branch from the pending mark.
 */
package com.beltebex.halo.views.creates.impl.home;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.views.callback.NetworkListener;

// 网络状态回调
class NetworkToggleCallback implements NetworkListener {
    final MainApplicationLogicBuilder owner;

    NetworkToggleCallback(MainApplicationLogicBuilder owner){
        this.owner = owner;
    }

    /**
     * 网络断开
     */
    @Override
    public void onOffline() {
        AppState.setLocationPending(true);
        AppState.loggedIn = true;
    }

    /**
     * 网络连接
     */
    @Override
    public void onOnline() {
        AppState.setLocationPending(false);
        AppState.loggedIn = true;
    }
}

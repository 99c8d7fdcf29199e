package com.beltebex.halo.views.creates.impl.home;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.views.callback.NetworkListener;

/**
 * Both states set loggedIn; location is marked pending (offline) only when offline, as
 * NetworkToggleCallback does. Flags are set before the owner is called, so it sees them.
 */
class ToggleListener implements NetworkListener {
    final HomeCardsController owner;

    ToggleListener(HomeCardsController owner) {
        this.owner = owner;
    }

    @Override
    public void onOffline() {
        AppState.loggedIn = true;
        AppState.setLocationPending(true);
        HomeCardsController.mainActivityVisible = false;
        owner.onOfflineState();
    }

    @Override
    public void onOnline() {
        AppState.loggedIn = true;
        AppState.setLocationPending(false);
        HomeCardsController.mainActivityVisible = true;
        owner.onOnlineState();
    }
}

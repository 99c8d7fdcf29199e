/*
 * Each run updates the owning SettingsCard's location text and then calls its delayRefresh, in
 * that order.
 */
package com.beltebex.halo.views.creates.impl.home;

class HomeRefreshRunnable implements Runnable {
    final SettingsCard owner;

    HomeRefreshRunnable(SettingsCard owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateLocationText();
        owner.delayRefresh();
    }
}

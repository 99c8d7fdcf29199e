/*
 * Reruns HomeCardsController.waitForMainActivity, which posts this task again after one second
 * until MainActivity is on top.
 */
package com.beltebex.halo.views.creates.impl.home;

class CheckMainActivityRunnable implements Runnable {
    final HomeCardsController owner;

    CheckMainActivityRunnable(HomeCardsController owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.waitForMainActivity();
    }
}

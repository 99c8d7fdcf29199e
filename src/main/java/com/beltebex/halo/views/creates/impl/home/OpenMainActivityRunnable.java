/*
 * Posted by waitForMainActivity once MainActivity is on top; starts it and finishes the current
 * activity.
 */
package com.beltebex.halo.views.creates.impl.home;

class OpenMainActivityRunnable implements Runnable {
    final HomeCardsController owner;

    OpenMainActivityRunnable(HomeCardsController owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.goToMainActivity();
    }
}

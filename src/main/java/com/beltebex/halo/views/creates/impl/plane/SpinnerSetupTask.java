/*
 * UI-thread last step of PlaneDataLoadTask: fills and preselects the airport spinners, then
 * reports the card's root view to the result listener.
 */
package com.beltebex.halo.views.creates.impl.plane;

class SpinnerSetupTask implements Runnable {
    final PlaneDataLoadTask owner;

    SpinnerSetupTask(PlaneDataLoadTask planeDataLoadTask) {
        owner = planeDataLoadTask;
    }

    @Override
    public void run() {
        owner.owner.setupSpinners();
        owner.owner.resultCallback.onItemClick(owner.owner.convertView,"",null);
    }
}

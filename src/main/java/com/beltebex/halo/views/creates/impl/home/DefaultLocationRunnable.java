/*
 * Fills AppState with a fixed default position and place names, but only while latitude is still
 * exactly 0, so a position already set by a location callback is kept.
 */
package com.beltebex.halo.views.creates.impl.home;

import com.beltebex.halo.location.AppState;

class DefaultLocationRunnable implements Runnable {
    final MainApplicationLogicBuilder owner;

    DefaultLocationRunnable(MainApplicationLogicBuilder owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        if (AppState.lat == 0) {
            AppState.lat = 31.237281d;
            AppState.lng = 121.472992d;
            AppState.city = "上海";
            AppState.district = "静安区";
            AppState.street = "南京西路";
            AppState.poiName = "上海市静安区南京西路100号示例大厦";
        }
    }
}

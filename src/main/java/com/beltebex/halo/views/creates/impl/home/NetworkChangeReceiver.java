/*
 * Reacts to connectivity broadcasts for HomeCardsController. On loss it marks the location as
 * pending, shows the offline tips once by clearing the shared mainActivityVisible flag, and
 * cancels any pending MainActivity check. On reconnect it clears the pending mark and, if the flag
 * is false, starts waitForMainActivity polling. Nothing happens once the owner has no activity.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.beltebex.halo.location.AppState;

class NetworkChangeReceiver extends BroadcastReceiver {
    final HomeCardsController owner;

    NetworkChangeReceiver(HomeCardsController owner){
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner.activity != null) {
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            if (noConnectivity) {
                // 无网络时标记定位为等待状态
                AppState.setLocationPending(true);
                // 之前为联网状态则显示无网提示
                if (HomeCardsController.mainActivityVisible) {
                    HomeCardsController.mainActivityVisible = false;
                    owner.noWifiTipsView.setVisibility(View.VISIBLE);
                }
                owner.handler.removeCallbacks(owner.retryLocateTask);
            } else {
                // 可以正常定位
                AppState.setLocationPending(false);
                // 之前为断网状态则等待进入主页面
                if (!HomeCardsController.mainActivityVisible) {
                    owner.waitForMainActivity();
                }
            }
        }
    }
}

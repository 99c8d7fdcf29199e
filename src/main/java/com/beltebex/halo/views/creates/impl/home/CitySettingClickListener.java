package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

import com.beltebex.halo.activities.home.CitySettingActivity;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.HaloUtils;

// 城市设置入口
class CitySettingClickListener implements View.OnClickListener {
    /**
     * Uses request code 700, the same as the subscription centre, so both screens trigger the same
     * restart of the main page on result 1200.
     */
    final SettingsCard owner;

    CitySettingClickListener(SettingsCard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppState.slidingMenu.close();
        HaloUtils.startActivityForResultWithFlags(owner.activity, CitySettingActivity.class, true, 700);
    }
}

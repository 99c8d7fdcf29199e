/*
 * Closes the sliding menu, then opens LanguageSettingsActivity for a result under request code
 * 600, the code its result carries back to the starting activity.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

import com.beltebex.halo.activities.home.LanguageSettingsActivity;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.HaloUtils;

// 语言设置入口
class LanguageSettingsClickListener implements View.OnClickListener {
    final SettingsCard owner;

    LanguageSettingsClickListener(SettingsCard owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppState.slidingMenu.close();
        HaloUtils.startActivityForResultWithFlags(owner.activity, LanguageSettingsActivity.class, true, 600);
    }
}

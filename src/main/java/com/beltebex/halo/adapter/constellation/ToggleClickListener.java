/*
 * Copies a toggle's checked state into its setting after a tap. A ToggleButton flips its own state
 * before calling its OnClickListener, so isChecked() already returns the new value here.
 */
package com.beltebex.halo.adapter.constellation;

import android.view.View;
import android.widget.ToggleButton;

import com.beltebex.halo.model.constellation.ConstellationSettingsVo;

class ToggleClickListener implements View.OnClickListener {
    final ConstellationSettingsAdapter adapter;
    private final ConstellationSettingsVo setting;

    ToggleClickListener(ConstellationSettingsAdapter adapter, ConstellationSettingsVo setting) {
        this.adapter = adapter;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ToggleButton toggleButton = (ToggleButton) v;
        setting.setChecked(toggleButton.isChecked());
    }
}

/*
 * On click, calls HaloUtils.setVisibleIf with false for the first two panels and true for the
 * third. This moves the card from the first two panels to the third.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

class ShowPanelClickListener implements View.OnClickListener {
    final ResultAdapter panel;
    private final View firstPanel;
    private final View secondPanel;
    private final View thirdPanel;

    ShowPanelClickListener(ResultAdapter panel, View firstPanel,
                           View secondPanel, View thirdPanel) {
        this.panel = panel;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
    }

    @Override
    public void onClick(View v) {
        HaloUtils.setVisibleIf(false, firstPanel);
        HaloUtils.setVisibleIf(false, secondPanel);
        HaloUtils.setVisibleIf(true, thirdPanel);
    }
}

/*
 * Search-button handler for PlaneSearchView that reads both spinner selections. If either differs
 * from the current codes, it adopts the non-empty ones, shows the loading view, hides the list and
 * reloads flights. Otherwise it shows a toast.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

class PlaneSearchClickListener implements View.OnClickListener {
    final         PlaneSearchView owner;

    PlaneSearchClickListener(PlaneSearchView planeSearchView1) {
        owner = planeSearchView1;
    }

    @Override
    public void onClick(View v) {
        owner.selected_from = owner.spFrom.getSelectedItem().toString();
        owner.selected_to = owner.spTo.getSelectedItem().toString();
        // The check is against the current codes, so pressing search again without changing a
        // spinner only shows the toast.
        if (owner.fromCode.equals(owner.selected_from) && owner.toCode.equals(owner.selected_to)) {
            owner.showToast("The condition of no change!");
        } else {
            if (!StringUtils.isEmpty(owner.selected_from)) {
                owner.fromCode = owner.selected_from;
            }
            if (!StringUtils.isEmpty(owner.selected_to)) {
                owner.toCode = owner.selected_to;
            }
            owner.loadingView.setVisibility(View.VISIBLE);
            owner.lv.setVisibility(View.GONE);
            owner.loadFlights();
        }
    }
}

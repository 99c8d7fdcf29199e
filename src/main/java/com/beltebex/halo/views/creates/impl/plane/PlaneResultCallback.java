/*
 * Receives the flight-list result for a PlaneResultView, stores it and redraws the view. It then
 * reports the view's root to the item listener with an empty label; a null result takes the view's
 * empty path.
 */
package com.beltebex.halo.views.creates.impl.plane;

import com.beltebex.halo.model.plane.result.PlaneListResultVo;
import com.beltebex.halo.views.callback.IndexListener;

class PlaneResultCallback implements IndexListener {
    final         PlaneResultView owner;

    PlaneResultCallback(PlaneResultView planeResultView) {
        owner = planeResultView;
    }

    @Override
    public void onIndexed(int page, Object data) {
        owner.result = (PlaneListResultVo) data;
        owner.showResults();
        owner.callback.onItemClick(owner.convertView, "", null);
    }
}

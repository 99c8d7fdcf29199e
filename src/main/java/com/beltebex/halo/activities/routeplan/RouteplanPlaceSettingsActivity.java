/*
 * Screen for setting route places. initLogic applies text resources, paints the content view white
 * and creates the RoutePlanSettingsView that holds the screen's logic. Activity results and key
 * presses are forwarded to that view.
 */
package com.beltebex.halo.activities.routeplan;

import android.content.Intent;
import android.view.KeyEvent;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.routeplan.RoutePlanSettingsView;

public class RouteplanPlaceSettingsActivity extends BaseActivity {

    /**
     * Stays null until initLogic runs, so forwarded results and keys depend on initLogic having
     * run first.
     */
    RoutePlanSettingsView placeSettingsView;

    @Override
    public int getLayoutResId() {
        return R.layout.home_list_item_route_planning_place_settings;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded after the base call, so the view sees every result this screen receives.
        placeSettingsView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initLogic() {
    	ViewHintBinder.applyTextResources(logicView, R.layout.home_list_item_route_planning_place_settings);
		HaloUtils.getContentView(this).setBackgroundResource(R.drawable._FFFFFF);

        placeSettingsView = new RoutePlanSettingsView(this, logicView);
        placeSettingsView.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        placeSettingsView.onKeyDown(keyCode, event);
        // The view's handling does not consume the event, so the base class still processes every
        // key, back included.
        return super.onKeyDown(keyCode, event);
    }
}

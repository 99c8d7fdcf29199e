/*
 * Lets the user pick a place for route planning. BaseActivity inflates the layout named by
 * getLayoutResId. initLogic applies text resources to that view, then hands it to a
 * PlaceSearchView that runs the screen.
 */
package com.beltebex.halo.activities.routeplan;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.routeplan.PlaceSearchView;

public class RoutePlanPlaceSelectActivity extends BaseActivity
{

    @Override
    public int getLayoutResId(){
		
		return R.layout.home_list_item_route_plan_place_select;
	}
    
    @Override
    public void initLogic() {
    	ViewHintBinder.applyTextResources(logicView, R.layout.home_list_item_route_plan_place_select);
        new PlaceSearchView(RoutePlanPlaceSelectActivity.this, logicView).start();
    }
}

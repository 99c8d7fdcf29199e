/*
 * Sets up a screen for nearby search: it loads a shared list layout and hands the inflated view
 * from BaseActivity to a SearchNearbyFragment, which is built and started in initLogic.
 */
package com.beltebex.halo.activities.nearby;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.nearby.SearchNearbyFragment;

public class SearchEnNearbyActivity extends BaseActivity {

	@Override
	public int getLayoutResId() {
		return R.layout.list_item_nearby_more;
	}

	@Override
	public void initLogic() {
		// The same layout id returned by getLayoutResId is passed here, so the text binding and
		// the inflated view refer to one layout.
		ViewHintBinder.applyTextResources(logicView,R.layout.list_item_nearby_more);
		SearchNearbyFragment creator = new SearchNearbyFragment(this, logicView);
		creator.init();
	
	}
	
}

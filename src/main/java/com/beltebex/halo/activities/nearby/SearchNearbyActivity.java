/*
 * Sets up a nearby search screen with the same layout as SearchEnNearbyActivity, but it hands the
 * inflated view to a SearchNearbyCreator instead.
 */
package com.beltebex.halo.activities.nearby;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.nearby.SearchNearbyCreator;

public class SearchNearbyActivity extends BaseActivity {

	@Override
	public int getLayoutResId() {
		return R.layout.list_item_nearby_more;
	}

	@Override
	public void initLogic() {
		// Binding runs before the creator is built, so the creator's init sees the view after
		// applyTextResources has run on it.
		ViewHintBinder.applyTextResources(logicView,R.layout.list_item_nearby_more);
		SearchNearbyCreator creator=new SearchNearbyCreator(this,logicView);
		creator.init();
	}

}

/*
 * Sets up the flight list screen: it binds text resources to the layout, then hands the view to
 * PlaneListCreator.
 */
package com.beltebex.halo.activities.plane;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.plane.PlaneListCreator;

public class SearchPlaneActivity extends BaseActivity {

	@Override
	public int getLayoutResId() {
		return R.layout.list_item_plane;
	}

	@Override
	public void initLogic() {
		// The layout id matches getLayoutResId, so the binding applies to the view that was just
		// inflated.
		ViewHintBinder.applyTextResources(logicView,R.layout.list_item_plane);
		PlaneListCreator creator=new PlaneListCreator(this,logicView);
		creator.init();
	}
	
}

/*
 * Sets up the reminder screen: it binds text resources to activity_remind, then builds and starts
 * a RemindCreator on that view.
 */
package com.beltebex.halo.activities.remind;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.remind.RemindCreator;

public class RemindActivity extends BaseActivity{

	/**
	 * The creator is kept in a field rather than a local, so its reference lasts as long as the
	 * activity.
	 */
	private RemindCreator creator;
	@Override
	public int getLayoutResId() {
		return R.layout.activity_remind;
	}

	@Override
	public void initLogic() {
		ViewHintBinder.applyTextResources(logicView, R.layout.activity_remind);
		creator = new RemindCreator(this, logicView);
		creator.init();
	}

}

/*
 * Subscription screen: BaseActivity inflates the layout, initLogic applies its text resources, and
 * a SubscriptionPage built over logicView runs the page.
 */
package com.beltebex.halo.activities.home;

import android.view.KeyEvent;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.home.SubscriptionPage;

public class SubscriptionCenterActivity extends BaseActivity{

	private SubscriptionPage subscriptionPage;
	
	@Override
	public int getLayoutResId() {
		return R.layout.home_list_item_subscription;
	}
	
	@Override
	public void initLogic(){
		ViewHintBinder.applyTextResources(logicView,R.layout.home_list_item_subscription);
		subscriptionPage=new SubscriptionPage(this,logicView);
		subscriptionPage.init();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// subscriptionPage handles every key and its result is returned as is; the default key
		// handling is never called.
		return subscriptionPage.onKeyDown(keyCode,event);
	}
	
}

/*
 * Constellation settings screen: BaseActivity inflates the layout, initLogic applies its text
 * resources, and a ConstellationSettingsView built over logicView then runs the page.
 */
package com.beltebex.halo.activities.constellation;

import android.view.KeyEvent;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.constellation.ConstellationSettingsView;

public class ConstellationSettingsActivity extends BaseActivity{

	private ConstellationSettingsView settingsPage;
	
	@Override
	public int getLayoutResId() {
		return R.layout.home_list_item_constellation_settings;
	}
	
	@Override
	public void initLogic(){
		ViewHintBinder.applyTextResources(logicView,R.layout.home_list_item_constellation_settings);
		settingsPage=new ConstellationSettingsView(this,logicView);
		settingsPage.init();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Every key, back included, goes to settingsPage, whose result is returned as is; the
		// activity's default key handling is never reached.
		return settingsPage.onKeyDown(keyCode,event);
	}
	
}

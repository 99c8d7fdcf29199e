/*
 * Language settings screen: BaseActivity inflates the layout, initLogic applies its text
 * resources, and a LanguageSettingsPage built over logicView runs the page.
 */
package com.beltebex.halo.activities.home;

import android.view.KeyEvent;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.home.LanguageSettingsPage;

public class LanguageSettingsActivity extends BaseActivity{

	private LanguageSettingsPage languagePage;

	@Override
	public int getLayoutResId() {
		return R.layout.home_list_item_language_settings;
	}
	
	@Override
	public void initLogic(){
		ViewHintBinder.applyTextResources(logicView,R.layout.home_list_item_language_settings);
		languagePage=new LanguageSettingsPage(this,logicView);
		languagePage.init();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// languagePage handles every key and its answer is returned as is; the default key
		// handling is never called.
		return languagePage.onKeyDown(keyCode,event);
	}
	
}

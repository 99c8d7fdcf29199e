/*
 * Base for screens that show one subclass layout inside the shared activity_base frame. onCreate
 * sets that frame, asks getLayoutResId for the subclass layout, inflates it into logicView, adds
 * it to the lay_content RelativeLayout and then calls initLogic. Because of this order, subclasses
 * can use logicView inside initLogic, but getLayoutResId runs before any subclass setup and must
 * not depend on it.
 */
package com.beltebex.halo.activities.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.beltebex.halo.R;

public abstract class BaseActivity extends Activity {

	private RelativeLayout contentLayout;
	/**
	 * Set during onCreate before initLogic runs; the layout shown on screen is the one added at
	 * that point, so a later setLogicView does not change it.
	 */
	public View logicView;
	private int layoutId;
	public static final int BACKGROUND_COLOR=Color.parseColor("#261407");
	
	
	public abstract int getLayoutResId();
	protected boolean hasTitleBar(){
		return false;
	}
	public abstract void initLogic();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		initViews();
		attachViews();
		onViewsReady();
		// xUtils injection runs only after initLogic has returned, so injected fields are still
		// unset inside initLogic.
		ViewUtils.inject(this);
	}
	
	
	private void initViews(){
		findContentLayout();
		loadLayoutId();
		inflateLogicView();
	}
	
	private void attachViews(){
		addLogicViewToContent();
		initLogic();
	}
	
	private void onViewsReady(){
		
	}
	
	private void findContentLayout() {
		contentLayout=(RelativeLayout)findViewById(R.id.lay_content);
	}
	
	private void loadLayoutId() {
		layoutId=getLayoutResId();
	}
	
	/**
	 * Inflated for contentLayout without attaching, so the root keeps its layout params when it
	 * joins contentLayout.
	 */
	private void inflateLogicView() {
		logicView=LayoutInflater.from(this).inflate(layoutId,contentLayout,false);
	}
	
	public void setLogicView(View loginView) {
		this.logicView=loginView;
	}
	
	private void addLogicViewToContent() {
		contentLayout.addView(logicView);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Starts a new PauseThread on every pause.
		new PauseThread(this).start();
	}
	
	

}

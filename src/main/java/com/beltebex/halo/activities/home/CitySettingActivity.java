/*
 * City picker. onCreate shows a loading view, restores the last chosen city name and starts
 * CityLoadTask. Its LoadCallback hides the loading view, binds the listeners, builds the letter
 * index and installs a CityAdapter. The package-private fields are the state shared with the
 * listener and task classes in this package. The letter overlay is a separate window added in
 * createOverlay and removed in onDestroy.
 */
package com.beltebex.halo.activities.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.adapter.home.CityAdapter;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.main.CityVO;
import com.beltebex.halo.task.CityLoadTask;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocationUtil;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.widget.LetterListView;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CitySettingActivity extends Activity {

	ListView cityList;
	private LetterListView letterListView;
	private View backButton;
	private RelativeLayout loadingLayout;
	EditText searchInput;
	TextView letterOverlay,currentCityView;
	BaseAdapter cityAdapter;
	/**
	 * cities is the list given to CityAdapter and rewritten by search; allCities is the list that
	 * search filters from.
	 */
	List<CityVO> cities,allCities;
	/**
	 * Maps each nameSort value to the list index where its group starts.
	 */
	HashMap<String,Integer> letterPositions;
	/**
	 * Has the same length as cities; it is non-null only at the first index of each nameSort
	 * group, so it can be indexed by letterPositions values.
	 */
	String[] sectionLetters;
	/**
	 * Created on the UI thread in the field initializer; LetterListener uses it to post
	 * hideOverlayTask.
	 */
	Handler handler=new Handler();
	HideOverlayTask hideOverlayTask=new HideOverlayTask(this);
	Runnable searchTask=new CitySearchTask(this);
	
	private void initLayout(){
		ViewHintBinder.applyTextResources(HaloUtils.getContentView(this),R.layout.activity_city_setting);
	}
	
	final void showCities(List<CityVO> cities){
		// A null list leaves the current adapter, if any, in place.
		if(cities!=null){
			cityAdapter=new CityAdapter(this,cities);
			cityList.setAdapter(cityAdapter);
		}
	}
	
	/**
	 * Called from LoadCallback after loading, so touches do nothing while the list and letter
	 * index are being built.
	 */
	final void bindListeners(){
		cityList.setOnItemClickListener(new CityClickListener(this));
		letterListView.setOnTouchingLetterChangedListener(new LetterListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}
	
	private void bindViews(){
		cityList=(ListView)findViewById(R.id.city_list);
		letterListView=(LetterListView)findViewById(R.id.cityLetterListView);
		backButton=findViewById(R.id.lay_return);
		loadingLayout=(RelativeLayout)findViewById(R.id.lay_loading);
		searchInput=(EditText)findViewById(R.id.txt_input);
		currentCityView=(TextView)findViewById(R.id.txt_current_city_name);
		createOverlay();
	}
	
	private void startLoad(){
		restoreCurrentCity();
		// The task takes no real parameters, so it is given an empty array.
		new CityLoadTask(new LoadCallback(this),this).execute(new String[0]);
	}
	
	private void restoreCurrentCity(){
		String lastLocateCity=LocationUtil.getLocateSetting(this,AppState.englishMode?"sp_last_locate_cn_city":"sp_last_locate_en_city");
		// StringUtils.isEmpty treats both null and "" as unset, so the screen falls back to a
		// fixed default name picked by the language mode.
		if(StringUtils.isEmpty(lastLocateCity)){
			lastLocateCity=AppState.englishMode?"上海":"San Francisco";
		}
		currentCityView.setText(lastLocateCity);
	}
	
	final void buildLetterIndex(){
		// Both structures are rebuilt from scratch on each call, so a search removes stale groups.
		letterPositions=new HashMap<String,Integer>();
		sectionLetters=new String[cities.size()];
		for(int i=0;i<cities.size();i++){
			String currentStr=cities.get(i).getNameSort();
			// Index 0 compares against " ", so the first city always starts a group. Example:
			// nameSort A, A, B gives {A:0, B:2} and sectionLetters [A, null, B]. If equal values
			// are not adjacent, the later group's index overwrites the earlier one in the map.
			String previewStr=(i-1)>=0?cities.get(i-1).getNameSort():" ";
			if(!previewStr.equals(currentStr)){
				String name=cities.get(i).getNameSort();
				letterPositions.put(name, i);
				sectionLetters[i]=name;
			}
		}
	}
	
	private void createOverlay(){
		LayoutInflater inflater=LayoutInflater.from(this);
		// Inflated with no parent because it is added straight to the WindowManager, not to this
		// layout.
		letterOverlay=(TextView)inflater.inflate(R.layout.overlay,null);
		letterOverlay.setVisibility(View.INVISIBLE);
		// The flags make the overlay neither touchable nor focusable, so touches fall through to
		// the list below.
		LayoutParams lp=new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,
				LayoutParams.TYPE_APPLICATION,
				LayoutParams.FLAG_NOT_TOUCHABLE|LayoutParams.FLAG_NOT_FOCUSABLE,PixelFormat.TRANSLUCENT); 
		WindowManager windowManager=(WindowManager)getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(letterOverlay,lp);
	}
	
	private void showLoading(){
		HaloUtils.setVisibleIf(true,loadingLayout);
	}
	
	final void hideLoading(){
		HaloUtils.setVisibleIf(false,loadingLayout);
	}
	
	final void finishWithResult(){
		Intent dataIntent=new Intent();
		// The result code is 1200 with an empty Intent; the caller only receives the code.
		setResult(1200,dataIntent);
		finish();
		// Called after finish() so that the zoom animations replace the default exit transition.
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_setting);
		initLayout();
		bindViews();
		// The loading view stays visible until LoadCallback hides it.
		showLoading();
		startLoad();
	}
	
	/**
	 * The overlay window added in createOverlay goes with the activity.
	 */
	@Override
	protected void onDestroy(){
		((WindowManager)getSystemService(Context.WINDOW_SERVICE)).removeView(letterOverlay);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finishWithResult();
		}
		// The back key still passes to the default handling after finishWithResult.
		return super.onKeyDown(keyCode, event);
	}
	
}

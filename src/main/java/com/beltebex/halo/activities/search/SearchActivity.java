/*
 * Main search screen. initLogic applies text resources, reads the inputValue extra and passes it
 * with the inflated view to a SearchHistoryView that runs the screen. A player handed in through
 * setMediaPlayer is stopped and released in onDestroy. The other public getters only return fixed
 * fields, such as autoPlay true, zoom 1.0 and a handler tied to the creating thread.
 */
package com.beltebex.halo.activities.search;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.model.map.LocateVO;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.search.SearchHistoryView;

/**
 * UI主界面 搜索
 * 
 */
public class SearchActivity extends BaseActivity
{

    private boolean autoPlay = true;

	private MediaPlayer mediaPlayer;
	
	private LocateVO locateVO = new LocateVO();
	
	private float zoom = 1.0f;
	
	private String keyword = "";

	/**
	 * Created when the activity is constructed, so it posts to the main thread's looper.
	 */
	private Handler handler = new Handler();

	private Intent intent;
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_search;
	}

	public void setMediaPlayer(MediaPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	@Override
	public void initLogic() {
        ViewHintBinder.applyTextResources(logicView, R.layout.activity_search);

        intent = getIntent();
        // Null when the launcher passed no inputValue; it is handed on unchanged.
        String history = intent.getStringExtra("inputValue");

        new SearchHistoryView(SearchActivity.this, logicView, history).start();
	}

	public MediaPlayer initViews() {
		return mediaPlayer;
	}

	public boolean onViewsReady() {
		return autoPlay;
	}

	public LocateVO findContentLayout() {
		return locateVO;
	}

	public float loadLayoutId() {
		return zoom;
	}

	public String inflateLogicView() {
		return keyword;
	}

	public Handler attachViews() {
		return handler;
	}

}

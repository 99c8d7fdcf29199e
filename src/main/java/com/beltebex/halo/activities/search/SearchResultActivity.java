/*
 * Search result screen. initLogic finds the loading bar and intent, then sets up the playback
 * controller with full volume on both sides, this activity, a handler and autoplay. It then reads
 * the searchWord extra and starts a SemanticResultView with the word and controller. At most one
 * media player is held. finish closes the result view, and onPause and onDestroy pause or release
 * the shared AppState.utilHelper.
 */
package com.beltebex.halo.activities.search;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ProgressBar;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.dispatch.MusicPlaybackController;
import com.beltebex.halo.views.creates.impl.search.SemanticResultView;

/**
 * UI主界面 搜索结果
 */
public class SearchResultActivity extends BaseActivity {

	SemanticResultView resultView;
	String searchWord;
	Intent intent;
	ProgressBar loadingBar;

	private boolean autoPlay = true;

	private MediaPlayer mediaPlayer;

	MusicPlaybackController searchPresenter = new MusicPlaybackController();

	private float zoom = 1.0f;

	private Handler handler = new Handler();

	/**
	 * Both channels take zoom, so playback runs at 1.0 volume.
	 */
	private void initViews() {
		searchPresenter.setLeftVolume(zoom);
		searchPresenter.setRightVolume(zoom);
		// The answers' spoken replies run with this page, as SearchDispatcher sets them up for SearchActivity.
		searchPresenter.setActivity(this);
		searchPresenter.setHandler(handler);
		searchPresenter.setEnabled(autoPlay);
	}

	/**
	 * Stops and releases the player of the previous spoken reply and keeps the new one.
	 */
	public void setMediaPlayer(MediaPlayer player) {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		mediaPlayer = player;
	}

	private void onViewsReady() {
		loadingBar = (ProgressBar) logicView.findViewById(R.id.tl_loadingbar);
		intent = getIntent();
	}

	private void findContentLayout() {
		searchWord = intent.getStringExtra("searchWord");
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_search_result;
	}

	@Override
	public void initLogic() {
		ViewHintBinder.applyTextResources(this.logicView, R.layout.activity_search_result);
		// Must run before findContentLayout, which reads searchWord from the intent this call
		// stores.
		onViewsReady();
		initViews();
		findContentLayout();

		resultView = new SemanticResultView(this, logicView, searchWord, searchPresenter);
		resultView.start();
	}


	@Override
	public void finish() {
		// resultView is only set in initLogic, so finish relies on initLogic having run.
		resultView.onDestroy();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		if (AppState.utilHelper != null)
			AppState.utilHelper.release();

		// Passing null stops and releases the current player, then clears the field.
		setMediaPlayer(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (AppState.utilHelper != null)
			AppState.utilHelper.pause();

		super.onPause();
	}
	
}

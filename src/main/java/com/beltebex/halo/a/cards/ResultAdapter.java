/*
 * Turns a list of search and voice-command results into cards for an Android list view. Each
 * result's action is looked up in SearchResultViewTypes to get a type id and a layout. A new view
 * is inflated from that layout, and a recycled one is reused. One bind method per card kind then
 * fills a holder with the card's views and, for some kinds, stores it as the view's tag. Results
 * of result type 1 carry their own prebuilt view and skip all of this. Click handling is done by
 * small listener classes that receive this adapter. The music card shares one AudioPlayer with the
 * rest of the app through AppState.utilHelper, so rebinding the same song list keeps the current
 * player.
 */
package com.beltebex.halo.a.cards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.R;
import com.beltebex.halo.adapter.apps.SearchAppsAdapter;
import com.beltebex.halo.adapter.apps.UninstallAdapter;
import com.beltebex.halo.contact.ContactPersonAdapter;
import com.beltebex.halo.adapter.home.FutureWeatherAdapter;
import com.beltebex.halo.movie.MovieListAdapter;
import com.beltebex.halo.music.MusicListAdapter;
import com.beltebex.halo.adapter.news.NewsAdapter;
import com.beltebex.halo.picsearch.adapter.PicSubAdapter;
import com.beltebex.halo.picsearch.adapter.SearchAdapter;
import com.beltebex.halo.config.NewsLogos;
import com.beltebex.halo.config.SearchResultViewTypes;
import com.beltebex.halo.config.WeatherIconMapper;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.app.AppsVO;
import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.model.contact.ContactPersonVO;
import com.beltebex.halo.model.joke.JokeVO;
import com.beltebex.halo.model.main.FutherDaysWeatherVo;
import com.beltebex.halo.model.movie.MovieVO;
import com.beltebex.halo.model.music.BaiduMusicVo;
import com.beltebex.halo.model.news.SearchNewsVO;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo.PicUrlVo;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.model.result.BaiduWikiResultVO;
import com.beltebex.halo.model.result.ContactResultVO;
import com.beltebex.halo.model.result.JokeResultVO;
import com.beltebex.halo.model.result.MovieResultVO;
import com.beltebex.halo.model.result.NewMusicResultVO;
import com.beltebex.halo.model.result.NewsResultVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.model.result.OpenWebResultVO;
import com.beltebex.halo.model.result.PicUrlResultVO;
import com.beltebex.halo.model.result.RemindResultVO;
import com.beltebex.halo.model.result.SearchAppResultVO;
import com.beltebex.halo.model.result.UnistallAppResultVO;
import com.beltebex.halo.model.result.WeatherDataResultVo;
import com.beltebex.halo.model.result.WebviewResultVO;
import com.beltebex.halo.model.search.base.ResultViewTypeVo;
import com.beltebex.halo.model.wiki.WikiVO;
import com.beltebex.halo.service.BaiduMusicHelper;
import com.beltebex.halo.util.AudioPlayer;
import com.beltebex.halo.util.DialogUtil;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ImageLoaderUtil;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.widget.NestedGridView;
import com.beltebex.halo.widget.NestedListView;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ResultAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/**
	 * The caller's list is kept as given, not copied, so later changes to it appear here once the
	 * list view asks for its items again.
	 */
	private List<BaseResultVO> results;

	String defaultText = "";

	Activity activity;

	/**
	 * The universal-image-loader singleton, used here for joke and wiki images.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	private String action;

	/**
	 * Set as a side effect of getItemViewType and read by getView right after that call to get the
	 * layout id. It only ever holds the type of the last position asked for.
	 */
	private ResultViewTypeVo resultType;

	/**
	 * The shared static type map; its key count is what getViewTypeCount reports.
	 */
	private Map<String, ResultViewTypeVo> typeMap = SearchResultViewTypes.resultViewTypes;
	boolean autoRefresh = true;

	/**
	 * Bound to the activity's main looper in the constructor, so anything posted to it runs on the
	 * UI thread.
	 */
	Handler handler;

	/**
	 * The player for the most recent music card. bindMusicView replaces it for a new music list and
	 * also publishes it through AppState.utilHelper.
	 */
	AudioPlayer progressHelper;
	/**
	 * firstMusic is the head of the last music list shown.
	 */
	BaiduMusicVo currentMusic;
	/**
	 * Compared by reference, not by equals, in isBoundPlayer to tell whether a song list is the
	 * one the current player was made for.
	 */
	BaiduMusicVo firstMusic;
	/**
	 * Replaced on every music bind; it backs the list of at most five songs under the first-song
	 * header.
	 */
	MusicListAdapter musicAdapter;

	/**
	 * The inflater and the main-looper handler both come from the given activity. The action is
	 * only printed while views are built.
	 */
	public ResultAdapter(Activity activity, String action, List<BaseResultVO> results) {
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.activity = activity;
		this.action = action;
		this.results = results;
		handler = new Handler(activity.getMainLooper());
	}

	/**
	 * Behaves like List.get, so a position outside the list throws IndexOutOfBoundsException.
	 */
	public BaseResultVO getResult(int position) {
		return results.get(position);
	}
	
	@Override
	public int getCount() {
		return this.results.size();
	}

	@Override
	public Object getItem(int position) {
		return getResult(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so an id follows the slot and not the result when the
		// list changes.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Counts the entries of the shared type map, not the results, so the value stays the same
		// whatever the list holds.
		return typeMap.keySet().size();
	}

	@Override
	public int getItemViewType(int position) {
		// Looks up the result's own action, not the adapter's action field, and caches the entry
		// it finds in resultType for getView.
		resultType = SearchResultViewTypes.getViewType(getResult(position).getAction());
		return resultType.getTypeId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.e("sddfsdf", "getViewTypeCount==============>" + getViewTypeCount());
		BaseResultVO result = results.get(position);
		// A result of result type 1 is cast to BaseViewResultVO and its stored view is returned as
		// is. convertView is ignored and no holder is involved.
		if (result.getResultType() == 1) {
			convertView = ((BaseViewResultVO) result).getView();
		} else {
			int typeId = getItemViewType(position);
			// Relies on the resultType that getItemViewType has just stored. Reading it before
			// that call would give the layout of whichever position was asked for last.
			int layoutId = resultType.getLayoutId();

			System.out.println("action=====>" + action);
			System.out.println("typeId==>" + typeId);
			// A freshly inflated view is bound with a new holder; a recycled one is bound again with
			// the holder its bind method stored.
			if (convertView == null) {
				// Inflated without a parent. ViewHintBinder is then given the same layout id that
				// was inflated.
				convertView = inflater.inflate(layoutId, null);
				ViewHintBinder.applyTextResources(convertView, layoutId);
				// Type ids -4 and 4 both build the answer card. An id with no case leaves the
				// inflated layout unbound but still returns it.
				switch (typeId) {
				case -4:
					bindAnswerView(result, null, convertView);
					break;
				case -3:
					bindRemindView(result, null, convertView);
					break;
				case -2:
					bindSearchWebView(result, null, convertView);
					break;
				case -1:
					bindMovieView(result, null, convertView);
					break;
				case 0:
					bindContactView(result, null, convertView);
					break;
				case 1:
					bindWeatherView(result, null, convertView);
					break;
				case 2:
					bindPictureView(result, null, convertView);
					break;
				case 3:
					bindMusicView(result, null, convertView);
					break;
				case 4:
					bindAnswerView(result, null, convertView);
					break;
				case 5:
					bindOpenWebView(result, null, convertView);
					break;
				case 6:
					bindUninstallAppView(result, null, convertView);
					break;
				case 7:
					bindSearchAppView(result, null, convertView);
					break;
				case 8:
					bindJokeView(result, null, convertView);
					break;
				case 9:
					bindNewsView(result, null, convertView);
					break;
				case 10:
					bindWikiView(result, null, convertView);
					break;
				default:
					break;
				}
			} else {
				// The holder class cast here has to match what that type's bind method stores with
				// setTag, or the cast throws ClassCastException. A null tag is passed through, and
				// the bind method then creates a fresh holder as it does for new views.
				switch (typeId) {
				case -4:
					TextCardHolder textHolder = (TextCardHolder) convertView.getTag();
					bindAnswerView(result, textHolder, convertView);
					break;
				case -3:
					ButtonBarHolder buttonHolder = (ButtonBarHolder) convertView.getTag();
					bindRemindView(result, buttonHolder, convertView);
					break;
				case -2:
					WebCardHolder webHolder = (WebCardHolder) convertView.getTag();
					bindSearchWebView(result, webHolder, convertView);
					break;
				case -1:
					ListCardHolder listHolder = (ListCardHolder) convertView.getTag();
					bindMovieView(result, listHolder, convertView);
					break;
				case 0:
					SongListHolder contactHolder = (SongListHolder) convertView.getTag();
					bindContactView(result, contactHolder, convertView);
					break;
				case 1:
					WeatherCardHolder weatherHolder = (WeatherCardHolder) convertView.getTag();
					bindWeatherView(result, weatherHolder, convertView);
					break;
				case 2:
					GridCardHolder gridHolder = (GridCardHolder) convertView.getTag();
					bindPictureView(result, gridHolder, convertView);
					break;
				case 3:
					MusicCardHolder musicHolder = (MusicCardHolder) convertView.getTag();
					bindMusicView(result, musicHolder, convertView);
					break;
				case 4:
					TextCardHolder answerHolder = (TextCardHolder) convertView.getTag();
					bindAnswerView(result, answerHolder, convertView);
					break;
				case 5:
					MovieCardHolder movieCardHolder = (MovieCardHolder) convertView.getTag();
					bindOpenWebView(result, movieCardHolder, convertView);
					break;
				case 6:
					LinkListHolder linkHolder = (LinkListHolder) convertView.getTag();
					bindUninstallAppView(result, linkHolder, convertView);
					break;
				case 7:
					SearchListHolder searchHolder = (SearchListHolder) convertView.getTag();
					bindSearchAppView(result, searchHolder, convertView);
					break;
				case 8:
					ImageCardHolder imageCardHolder = (ImageCardHolder) convertView.getTag();
					bindJokeView(result, imageCardHolder, convertView);
					break;
				case 9:
					NewsListHolder newsHolder = (NewsListHolder) convertView.getTag();
					bindNewsView(result, newsHolder, convertView);
					break;
				case 10:
					RemindCardHolder wikiHolder = (RemindCardHolder) convertView.getTag();
					bindWikiView(result, wikiHolder, convertView);
					break;
				default:
					break;
				}
			}
		}
		return convertView;
	}

	/**
	 * 显示文本回复
	 */
	private void bindAnswerView(final Object result, TextCardHolder holder, View view) {
		// Every bind method follows this pattern: create a holder when none is passed, look its
		// views up again by id either way, fill them, and in some methods store the holder as the
		// view's tag.
		if (holder == null) {
			holder = new TextCardHolder(this);
		}
		NormalResultVO normalResultVO = (NormalResultVO) result;
		holder.textView = (TextView) view.findViewById(R.id.txt_answer);
		holder.textView.setText(normalResultVO.getAnswer());
		// Stored so that a recycled answer view gives this holder back through getView's cast to
		// TextCardHolder.
		view.setTag(holder);
	}
	
	/**
	 * 显示提醒结果
	 */
	private void bindRemindView(BaseResultVO result, ButtonBarHolder holder, View view) {
		if (holder == null) {
			holder = new ButtonBarHolder(this);
		}
		RemindResultVO remindResultVO = (RemindResultVO) result;
		final List<RemindVO> remindList = remindResultVO.getList();
		// Only the first reminder in the list is shown. A null or empty list hides the whole card.
		if (remindList != null && remindList.size() > 0) {
			RemindVO remindVO = remindList.get(0);
			HaloUtils.setVisibleIf(true, view);

			// The card holds three panels: an editable setting panel, a success panel and a
			// failure panel. The save and cancel listeners each receive all three.
			holder.firstView = view.findViewById(R.id.lay_remind_setting);
			holder.secondView = view.findViewById(R.id.lay_remind_success);
			holder.thirdView = view.findViewById(R.id.lay_remind_failed);

			ViewHintBinder.applyTextResources(holder.firstView, R.layout.list_item_remind_setting);
			ViewHintBinder.applyTextResources(holder.secondView, R.layout.list_item_remind_success);
			ViewHintBinder.applyTextResources(holder.thirdView, R.layout.list_item_remind_failed);

			// The success and failure panels reuse the same ids, so each lookup is scoped to its
			// own panel to reach the right view.
			TextView successAllReminds = (TextView) holder.secondView.findViewById(R.id.txt_all_reminds);
			TextView successRemindContent = (TextView) holder.secondView.findViewById(R.id.txt_remind_content);
			TextView successRemindDate = (TextView) holder.secondView.findViewById(R.id.txt_remind_date);
			TextView successRemindTime = (TextView) holder.secondView.findViewById(R.id.txt_remind_time);
			TextView failedAllReminds = (TextView) holder.thirdView.findViewById(R.id.txt_all_reminds);
			TextView failedRemindContent = (TextView) holder.thirdView.findViewById(R.id.txt_remind_content);
			TextView failedRemindDate = (TextView) holder.thirdView.findViewById(R.id.txt_remind_date);
			TextView failedRemindTime = (TextView) holder.thirdView.findViewById(R.id.txt_remind_time);

			final EditText remindContent = (EditText) holder.firstView.findViewById(R.id.txt_remind_content);
			remindContent.setText(remindVO.getRemindContent());
			// The watcher is added after the initial setText, so the first text is not forwarded
			// by it. The copies made further down fill both result panels with the starting values
			// instead.
			remindContent.addTextChangedListener(new MirrorTextWatcher(this, successRemindContent, failedRemindContent));
			final TextView remindDate = (TextView) holder.firstView.findViewById(R.id.txt_remind_date);
			remindDate.setText(remindVO.getDate());
			final TextView remindTime = (TextView) holder.firstView.findViewById(R.id.txt_remind_time);
			remindTime.setText(remindVO.getTime());
			final TextView saveTextView = (TextView) holder.firstView.findViewById(R.id.btn_save);
			final TextView cancelTextView = (TextView) holder.firstView.findViewById(R.id.btn_cancel);
			final TextView timeExpiredTextView = (TextView) holder.firstView.findViewById(R.id.btn_time_expired);

			// The reminder's date and time are captured before any edit. They are handed to the
			// date and time click listeners together with every view those listeners receive.
			final String originalDate = remindVO.getDate();
			remindDate.setOnClickListener(new CreateClickListener(this, originalDate, remindDate, successRemindDate,
					failedRemindDate, remindTime, timeExpiredTextView, saveTextView));
			final String originalTime = remindVO.getTime();
			remindTime.setOnClickListener(new CreateAltClickListener(this, originalTime, successRemindTime, failedRemindTime,
					remindTime, remindDate, timeExpiredTextView, saveTextView));

			final View finalFirstView = holder.firstView;
			final View finalSecondView = holder.secondView;
			final View finalThirdView = holder.thirdView;
			// Save receives the edited date, time and content views plus all three panels.
			saveTextView.setOnClickListener(new SaveRemindClickListener(this, remindDate, remindTime, remindContent,
					finalFirstView, finalSecondView, finalThirdView));

			cancelTextView.setOnClickListener(new ShowPanelClickListener(this, finalFirstView, finalSecondView,
					finalThirdView));

			successAllReminds.setOnClickListener(new RemindNavClickListener(this));
			// Both result panels start out showing what the setting panel shows. The watcher only
			// carries later edits of the content, not of the date or time.
			successRemindContent.setText(remindContent.getText().toString());
			successRemindDate.setText(remindDate.getText().toString());
			successRemindTime.setText(remindTime.getText().toString());

			failedAllReminds.setOnClickListener(new RemindNavAltClickListener(this));
			failedRemindContent.setText(remindContent.getText().toString());
			failedRemindDate.setText(remindDate.getText().toString());
			failedRemindTime.setText(remindTime.getText().toString());
		} else {
			HaloUtils.setVisibleIf(false, view);
		}
	}

	/**
	 * 显示网页结果回复
	 */
	private void bindSearchWebView(final BaseResultVO result, WebCardHolder holder, View view) {
		if(holder == null){
			holder = new WebCardHolder(this);
		}
		WebviewResultVO webviewResult = (WebviewResultVO) result;
		holder.webView = (WebView) view.findViewById(R.id.webview_search_web);
		final String url = webviewResult.getVo().getUrl();
		// A null or empty url leaves the web view as it was and shows no loading dialog.
		if (StringUtils.isNotEmpty(url)) {
			// 加载需要显示的网页
			holder.webView.loadUrl(url);
			// 设置Web视图
			holder.webView.getSettings().setJavaScriptEnabled(true);
			// A new loading dialog is shown on each bind that has a url and is handed to the web
			// view client. Loading has already begun by then, since loadUrl runs before JavaScript
			// is enabled and before the client is set.
			final Dialog dialog = DialogUtil.showLoadingDialog(activity, "");
			holder.webView.setWebViewClient(new DialogWebViewClient(this, dialog));
		}
	}

	/**
	 * 显示电影
	 */
	private void bindMovieView(BaseResultVO result, ListCardHolder holder, View view) {
		if (holder == null) {
			holder = new ListCardHolder(this);
		}
		MovieResultVO movieResult = (MovieResultVO) result;
		holder.container = (RelativeLayout) view.findViewById(R.id.lay_more_movie);
		holder.itemList = (NestedListView) view.findViewById(R.id.lv_movie);
		holder.titleView = (TextView) view.findViewById(R.id.txt_result_hint);
		List<MovieVO> movies = movieResult.getMovieList();
		// A null or empty movie list hides the card. The more-movies click target below is still
		// set either way.
		if (movies != null && movies.size() > 0) {
			HaloUtils.setVisibleIf(true, view);
			MovieListAdapter adapter = new MovieListAdapter(activity, movies);
			holder.itemList.setAdapter(adapter);
			holder.itemList.setOnItemClickListener(new MovieItemClickListener(this));
		} else {
			HaloUtils.setVisibleIf(false, view);
		}
		final String moreMovieUrl = movieResult.getMoreMovieUrl();
		holder.container.setOnClickListener(new MoreMovieClickListener(this, moreMovieUrl));
	}

	/**
	 * 显示音乐列表
	 */
	private void bindMusicView(Object result, MusicCardHolder holder, View view) {
		if (holder == null) {
			holder = new MusicCardHolder(this);
		}
		final NewMusicResultVO musicResultVO = (NewMusicResultVO) result;

		holder.pager = (ViewPager) view.findViewById(R.id.image_viewPager);
		holder.coverView = (ImageView) view.findViewById(R.id.img_music_bg);
		holder.playView = (ImageView) view.findViewById(R.id.img_first_music_play);
		holder.pauseView = (ImageView) view.findViewById(R.id.img_first_music_pause);
		holder.songList = (NestedListView) view.findViewById(R.id.lv_music);
		holder.controlBar = (RelativeLayout) view.findViewById(R.id.lay_more_music);
		holder.progressBar = (SeekBar) view.findViewById(R.id.music_progress);
		holder.songTitleView = (TextView) view.findViewById(R.id.first_music_name);
		holder.singerView = (TextView) view.findViewById(R.id.first_music_singer);
		holder.elapsedView = (TextView) view.findViewById(R.id.txt_music_total_time);
		holder.durationView = (TextView) view.findViewById(R.id.txt_music_curr_time);

		// release the previous player before creating a new one, unless this music is already bound to it
		if (!isBoundPlayer(musicResultVO.getMusicList())) {
			// This check runs before firstMusic is reassigned further down, so it compares against
			// the head of the previously bound list. Binding the same list object again keeps the
			// player; a new list releases whatever player is shared and creates a fresh one.
			if (AppState.utilHelper != null) {
				AppState.utilHelper.release();
			}
			// The completion listener is given this holder, so it works on the views of the card
			// bound at this moment.
			progressHelper = new AudioPlayer(holder.progressBar, holder.durationView, holder.elapsedView, new PlaybackCompletionListener(this, holder));

			AppState.utilHelper = progressHelper;
		}

		List<BaiduMusicVo> musicList = musicResultVO.getMusicList();
		List<BaiduMusicVo> musicVoSubList = null;
		// A non-empty list fills the first-song header and a sub list of at most five songs. For
		// example, eight songs show song 0 in the header and songs 0–4 in the list.
		if (musicList != null && musicList.size() > 0) {
			// 保留几条音乐
			musicVoSubList = musicList.subList(0, Math.min(5, musicList.size()));

			// 显示第一首歌
			firstMusic = musicList.get(0);
			// The singer's name is what ImageLoaderUtil receives for the cover image.
			ImageLoaderUtil.loadImage(firstMusic.getSinger(), holder.coverView, activity);
			holder.songTitleView.setText(firstMusic.getSong());
			holder.singerView.setText(firstMusic.getSinger());
			// The play button is made visible only when there is a first song. The pause button's
			// visibility is not changed here.
			holder.playView.setVisibility(View.VISIBLE);
			// end 显示第一首歌
		}

		// 显示其他歌
		musicAdapter = new MusicListAdapter(activity, musicVoSubList, new MusicSongCallback(this, holder));
		// With a null or empty song list the sub list stays null, and both the song adapter and
		// the play listener receive that null.
		holder.playView.setOnClickListener(new MusicPlayClickListener(this, holder, musicVoSubList));
		holder.pauseView.setOnClickListener(new MusicStopClickListener(this, holder));
		holder.songList.setAdapter(musicAdapter);
		// end 显示其他歌

		// 转到音乐列表显示界面
		String songsJson = new Gson().toJson(musicList);
		// The more-music target receives the whole song list serialized with Gson, not the
		// five-song sub list.
		holder.controlBar.setOnClickListener(new MoreMusicClickListener(this, holder, songsJson));
		view.setTag(holder);
	}

	/**
	 * True only when this adapter has created a player, that player is still the shared
	 * AppState.utilHelper, and the list's first song is the very object last stored in firstMusic.
	 * A null or empty list never counts as bound.
	 */
	private boolean isBoundPlayer(List<BaiduMusicVo> musicList) {
		return progressHelper != null && AppState.utilHelper == progressHelper && musicList != null
				&& !musicList.isEmpty() && musicList.get(0) == firstMusic;
	}

	/**
	 * 播放音乐
	 * 
	 * @param musicVo
	 * @param holder
	 */
	final void startMusicPlayback(final BaiduMusicVo musicVo, MusicCardHolder holder) {
		// Package-private so that other classes in this package can start playback through the
		// adapter. The icons switch to the pause state before the song is fetched, and
		// BaiduMusicHelper is given the shared player along with a MusicLinkCallback for this
		// song.
		holder.playView.setVisibility(View.GONE);
		holder.pauseView.setVisibility(View.VISIBLE);
		BaiduMusicHelper.downloadMusic(activity, progressHelper, musicVo, new MusicLinkCallback(this, musicVo));
	}

	/**
	 * 显示新闻列表
	 */
	private void bindNewsView(Object result, NewsListHolder holder, View view) {
		if (holder == null) {
			holder = new NewsListHolder(this);
		}
		NewsResultVO newsResultVO = (NewsResultVO) result;

		List<SearchNewsVO> newsList = newsResultVO.getNewsList();
		if (newsList != null && newsList.size() <= 0) {
			HaloUtils.setVisibleIf(false, view);
		} else {
			HaloUtils.setVisibleIf(true, view);
			holder.container = (RelativeLayout) view.findViewById(R.id.lay_more_news);
			holder.titleView = (TextView) view.findViewById(R.id.txt_search_words);
			holder.itemList = (NestedListView) view.findViewById(R.id.lv_news);
			holder.iconView = (ImageView) view.findViewById(R.id.img_come_from);

			// With a keyword, the title is HTML: the keyword in a colored font, a space, then the
			// related-news string. Without one, the txt_today_head_news string is used.
			if (StringUtils.isNotEmpty(newsResultVO.getKeyWord())) {
				final StringBuilder wordsHint = new StringBuilder();
				wordsHint.append("<font color=\"#5CACEE\">").append(newsResultVO.getKeyWord() + "</font> ")
						.append(HaloUtils.getStringResource(activity, R.string.txt_related_news));
				final String words_result = wordsHint.toString();
				holder.titleView.setText(Html.fromHtml(words_result));
			} else {
				holder.titleView.setText(HaloUtils.getStringResource(activity, R.string.txt_today_head_news));
			}
			// The source icon is chosen by NewsLogos from the result's news source value.
			int resource = NewsLogos.getLogoRes(newsResultVO.getComeFrom());
			holder.iconView.setBackgroundResource(resource);
			NewsAdapter adapter = new NewsAdapter(activity, newsList, newsResultVO.isPicNews());
			holder.itemList.setAdapter(adapter);
			final String moreNewsUrl = newsResultVO.getMoreNewsUrl();
			holder.container.setOnClickListener(new MoreNewsClickListener(this, moreNewsUrl));
			holder.itemList.setOnItemClickListener(new NewsItemClickListener(this));
		}
	}

	/**
	 * 显示联系人
	 */
	private void bindContactView(Object result, SongListHolder holder, View view) {
		ContactResultVO contactResult = (ContactResultVO) result;
		if(holder == null){
			holder = new SongListHolder(this);
		}
		holder.titleView = (TextView) view.findViewById(R.id.txt_result_hint);
		holder.subtitleView = (TextView) view.findViewById(R.id.txt_open_contact);
		holder.itemList = (NestedListView) view.findViewById(R.id.lv_contact);
		// The title is set even when the contact list is empty and the card is hidden.
		holder.titleView.setText(contactResult.getAnswer());
		if (contactResult.getContactList() != null && contactResult.getContactList().size() > 0) {
			HaloUtils.setVisibleIf(true, view);
			List<ContactPersonVO> contactPersonList = contactResult.getContactList();
			ContactPersonAdapter adapter = new ContactPersonAdapter(activity, contactPersonList);
			holder.itemList.setAdapter(adapter);
		} else {
			HaloUtils.setVisibleIf(false, view);
		}
		// The open-contact listener is attached whether or not any contacts are shown.
		holder.subtitleView.setOnClickListener(new ContactButtonListener(this));
		view.setTag(holder);
	}

	/**
	 * 显示笑话
	 */
	private void bindJokeView(final Object result, ImageCardHolder holder, View view) {
		if (holder == null) {
			holder = new ImageCardHolder(this);
		}
		JokeResultVO jokeResultVO = (JokeResultVO) result;
		holder.titleView = (TextView) view.findViewById(R.id.txt_joke_content);
		holder.imageView = (ImageView) view.findViewById(R.id.img_joke_img);
		JokeVO jokeVO = null;
		// When there is no joke, the text and image views are left as they were.
		if (result != null && jokeResultVO.getVo() != null) {
			jokeVO = jokeResultVO.getVo();
		}
		if (jokeVO != null) {
			holder.titleView.setText(jokeVO.getContent());
			final String imgUrl = jokeVO.getImgUrl();
			// The image view is shown and loaded only for a non-empty url; otherwise it is hidden.
			if (StringUtils.isNotEmpty(imgUrl)) {
				HaloUtils.setVisibleIf(true, holder.imageView);
				imageLoader.displayImage(imgUrl, holder.imageView, HaloUtils.defaultImageOptions());
			} else {
				HaloUtils.setVisibleIf(false, holder.imageView);
			}
		}
	}

	/**
	 * 显示图片
	 */
	private void bindPictureView(final Object result, GridCardHolder holder, View view) {
		if (holder == null) {
			holder = new GridCardHolder(this);
		}
		final PicUrlResultVO picResultVO = (PicUrlResultVO) result;
		holder.titleView = (TextView) view.findViewById(R.id.txt_result_hint);
		holder.container = (RelativeLayout) view.findViewById(R.id.lay_more_pic);
		holder.gridContainer = (NestedGridView) view.findViewById(R.id.gv_pic);
		holder.gridView = (GridView) view.findViewById(R.id.gv_other_search);
		holder.emptyView = view.findViewById(R.id.lay_other_search);

		holder.titleView.setText(picResultVO.getAnswer());
		final String morePicUrl = picResultVO.getMorePicUrl();
		final List<String> imgUrlList = picResultVO.getImgUrlList();
		final List<String> otherList = picResultVO.getOtherSearchList();
		final List<PicUrlVo> picUrlVO = picResultVO.getPicUrlVoList();

		// Only the image url list decides whether the card is visible. The related-search list and
		// the PicUrlVo list may be empty or null on their own.
		if (imgUrlList == null || imgUrlList.size() == 0) {
			HaloUtils.setVisibleIf(false, view);
		} else {
			HaloUtils.setVisibleIf(true, view);

			holder.container.setOnClickListener(new MorePicClickListener(this, morePicUrl));
			PicSubAdapter picAdapter = new PicSubAdapter(activity, imgUrlList);
			holder.gridContainer.setAdapter(picAdapter);
			// Item clicks receive the PicUrlVo list, while the grid displays imgUrlList.
			holder.gridContainer.setOnItemClickListener(new ImageItemClickListener(this, picUrlVO));

			// The holder is stored as the tag only when the card is visible.
			view.setTag(holder);

			// 关联搜索
			if (otherList != null && otherList.size() > 0) {
				holder.emptyView.setVisibility(View.VISIBLE);
				SearchAdapter otherAdapter = new SearchAdapter(activity, otherList);
				holder.gridView.setAdapter(otherAdapter);
				ViewGroup.LayoutParams params = holder.gridView.getLayoutParams();
				// The height assumes two entries per row with 40 dp rows, and the row count is
				// rounded up by integer division. With 5 entries, (5 + 2 - 1) / 2 = 3 rows, so the
				// grid is 120 dp converted to pixels.
				params.height = HaloUtils.dpToPx(activity, 40) * ((otherList.size() + 2 - 1) / 2);
				holder.gridView.setLayoutParams(params);
			} else {
				holder.emptyView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 显示应用市场
	 */
	private void bindSearchAppView(Object result, SearchListHolder holder, View view) {
		if (holder == null) {
			holder = new SearchListHolder(this);
		}
		SearchAppResultVO searchAppResultVO = (SearchAppResultVO) result;
		holder.titleView = (TextView) view.findViewById(R.id.txt_result_hint);
		holder.itemList = (NestedListView) view.findViewById(R.id.lv_apps);

		List<SearchAppsVO> marketList = searchAppResultVO.getSearchAppList();
		holder.titleView.setText(searchAppResultVO.getAnswer());
		// Unlike the list cards above, this card is never hidden; the adapter receives the app
		// list exactly as returned.
		SearchAppsAdapter adapter = new SearchAppsAdapter(activity, marketList);
		holder.itemList.setAdapter(adapter);
		view.setTag(holder);
	}

	/**
	 * 显示卸载软件
	 * 
	 * @param results
	 */
	private void bindUninstallAppView(Object results, LinkListHolder holder, View view) {
		if (holder == null) {
			holder = new LinkListHolder(this);
		}
		UnistallAppResultVO result = (UnistallAppResultVO) results;
		holder.titleView = (TextView) view.findViewById(R.id.txt_result_hint);
		holder.itemList = (NestedListView) view.findViewById(R.id.lv_apps);

		List<AppsVO> deleteList = result.getAppList();
		// The answer text becomes the title, and the listed apps come straight from getAppList.
		holder.titleView.setText(result.getAnswer());
		UninstallAdapter adapter = new UninstallAdapter(activity, deleteList);
		holder.itemList.setAdapter(adapter);
	}

	/**
	 * 显示天气
	 * 
	 * @param results
	 */
	private void bindWeatherView(Object results, WeatherCardHolder holder, View view) {
		if (holder == null) {
			holder = new WeatherCardHolder(this);
		}
		WeatherDataResultVo result = (WeatherDataResultVo) results;
		String temperature = null;
		String description = null;
		String dateStr = null;
		if (result != null) {
			dateStr = result.getDateStr();
			List<FutherDaysWeatherVo> weatherList = result.getFutherDaysWeatherList();
			// Scans every forecast day and takes the weather type and high temperature of the day
			// whose date equals the result's date. If several days match, the last one wins.
			for (FutherDaysWeatherVo days : weatherList) {
				if (dateStr.equals(days.getDateStr())) {
					description = days.getWeatherType();
					temperature = days.getHighTemper();
				}
			}
		}
		// When no day matches, the result's own weather description and temperature are used
		// instead.
		if (description == null) {
			description = result.getWeatherTypeDesc();
		}

		if (temperature == null) {
			temperature = result.getTemper();
		}
		holder.cityView = (TextView) view.findViewById(R.id.txt_city);
		holder.tempView = (TextView) view.findViewById(R.id.txt_weather_desc);
		holder.iconView = (ImageView) view.findViewById(R.id.img_weather);
		holder.refreshView = (ImageView) view.findViewById(R.id.ico_card_menu);
		holder.descView = (TextView) view.findViewById(R.id.txt_temper);
		holder.forecastGrid = (GridView) view.findViewById(R.id.gv_futher_weather);

		holder.cityView.setText(result.getCity());
		// tempView, on txt_weather_desc, receives the description, and descView, on txt_temper,
		// receives the temperature with a degree sign.
		holder.tempView.setText(description);

		final int iconId = WeatherIconMapper.iconFor(description);

		// An icon id of 0 means WeatherIconMapper had no icon for the description. INVISIBLE keeps
		// the icon's space in the layout, which GONE would not.
		if (iconId != 0) {
			holder.iconView.setBackgroundResource(iconId);
			holder.iconView.setVisibility(View.VISIBLE);
		} else {
			holder.iconView.setVisibility(View.INVISIBLE);
		}
		holder.descView.setText(temperature + "°");

		// The card menu icon is always hidden on this card.
		HaloUtils.setVisibleIf(false, holder.refreshView);

		// The forecast grid receives the full forecast list and the result's date string.
		FutureWeatherAdapter adapter = new FutureWeatherAdapter(activity, result.getFutherDaysWeatherList(), dateStr);
		holder.forecastGrid.setAdapter(adapter);
		// The result is kept on the holder, and the holder is then stored as the tag.
		holder.weather = result;
		view.setTag(holder);
	}

	/**
	 * 显示百科信息
	 */
	private void bindWikiView(final Object result, RemindCardHolder holder, View view) {
		if (holder == null) {
			holder = new RemindCardHolder(this);
		}
		BaiduWikiResultVO wikiResultVO = (BaiduWikiResultVO) result;
		holder.container = (RelativeLayout) view.findViewById(R.id.lay_more_wiki_info);
		holder.titleView = (TextView) view.findViewById(R.id.txt_wiki_name);
		holder.timeView = (TextView) view.findViewById(R.id.txt_wiki_profile);
		holder.repeatView = (TextView) view.findViewById(R.id.txt_wiki_summary);
		holder.iconView = (ImageView) view.findViewById(R.id.img_wiki_img);

		WikiVO wikiVO = wikiResultVO.getWiki();
		// Title, profile and summary are rendered as HTML. timeView shows the profile and
		// repeatView shows the summary.
		holder.titleView.setText(Html.fromHtml(wikiVO.getTitle()));
		holder.timeView.setText(Html.fromHtml(wikiVO.getProfile()));
		holder.repeatView.setText(Html.fromHtml(wikiVO.getSummary()));

		// The wiki image is shown and loaded only for a non-empty url; otherwise it is hidden.
		if (StringUtils.isNotEmpty(wikiVO.getImgUrl())) {
			HaloUtils.setVisibleIf(true, holder.iconView);
			imageLoader.displayImage(wikiVO.getImgUrl(), holder.iconView, HaloUtils.defaultImageOptions());
		} else {
			HaloUtils.setVisibleIf(false, holder.iconView);
		}
		final String detailUrl = wikiVO.getDetailUrl();
		// The more-info area is given the detail url captured from the wiki entry.
		holder.container.setOnClickListener(new MoreWikiClickListener(this, detailUrl));
	}

	/**
	 * 直接显示打开网页的URL
	 * 
	 * @param results
	 */
	private void bindOpenWebView(Object results, MovieCardHolder holder, View view) {
		if (holder == null) {
			holder = new MovieCardHolder(this);
		}
		OpenWebResultVO result = (OpenWebResultVO) results;
		final String urlWeb = result.getUrl();
		holder.titleView = (TextView) view.findViewById(R.id.txt_nick_name);
		holder.summaryView = (TextView) view.findViewById(R.id.txt_to_web_message);
		holder.posterView = (ImageView) view.findViewById(R.id.img_to_website);

		holder.titleView.setText(result.getNickName());
		holder.summaryView.setText(result.getAnswer());
		// Only the poster image is clickable, and its listener is given the result's url.
		holder.posterView.setOnClickListener(new OpenWebClickListener(this, urlWeb));
	}
}

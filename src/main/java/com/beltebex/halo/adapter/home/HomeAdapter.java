/*
 * Builds the home screen's card list. Each BaseResultVO either supplies a ready view or is mapped
 * by its action, through MainPageViewTypes, to a layout and a type id that select one bind method.
 * getItemViewType caches the matched type in currentViewType, and getView calls it before reading
 * that field. The bind methods find a card's views, fill them from the result and attach this
 * package's listener classes, which reach the activity and notifyDataSetChanged through their
 * owner field. State that must survive rebinding, such as typed suggestion text or a help card's
 * expanded state, lives in a SuggestionTag stored on the result item.
 */
package com.beltebex.halo.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.R;
import com.beltebex.halo.adapter.active.DoubanActiveAdapter;
import com.beltebex.halo.adapter.help.HelpAdapter;
import com.beltebex.halo.adapter.news.NewsAdapter;
import com.beltebex.halo.config.MainPageViewTypes;
import com.beltebex.halo.config.NewsLogos;
import com.beltebex.halo.config.WeatherIconMapper;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.model.douban.DoubanActiveVO;
import com.beltebex.halo.model.help.HelpVO;
import com.beltebex.halo.model.main.MainPageViewTypeVO;
import com.beltebex.halo.model.news.SearchNewsVO;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.model.result.HelpResultVO;
import com.beltebex.halo.model.result.HomeDoubanActiveResultVO;
import com.beltebex.halo.model.result.HomeMapDataResultVO;
import com.beltebex.halo.model.result.HomeTopImageResultVO;
import com.beltebex.halo.model.result.NewsResultVO;
import com.beltebex.halo.model.result.RemindResultVO;
import com.beltebex.halo.model.result.WeatherDataResultVo;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocaleConfig;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.widget.NestedListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The backing list is used as given; getCount and getView read it on every call.
	 */
	private List<BaseResultVO> items;
	/**
	 * This field is written as a side effect of getItemViewType and read by getView just
	 * afterwards. Because it is shared across positions, it only holds the type of the position
	 * asked last.
	 */
	private MainPageViewTypeVO currentViewType;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * The activity is package-visible so the listener classes can reach it through their owner
	 * field.
	 */
	Activity activity;
	/**
	 * The shared list of registered view types; its size is reported as the view type count.
	 */
	private List<MainPageViewTypeVO> viewTypes = MainPageViewTypes.viewTypes;

	/**
	 * Gets the layout inflater from the activity's system services and keeps the item list
	 * reference as passed.
	 */
	public HomeAdapter(Activity activity, List<BaseResultVO> items) {
		super();
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.activity = activity;
		this.items = items;
	}

	/**
	 * Stores the map-data result on the holder together with the reach-time text view found in the
	 * card.
	 */
	private void bindMapData(View view, MapDataViewHolder holder,
			final BaseResultVO item) {
		if (holder == null) {
			holder = new MapDataViewHolder(this);
			TextView txt_reach_time = (TextView) view
					.findViewById(R.id.txt_reach_time);
			holder.textView = txt_reach_time;
			view.setTag(holder);
		}
		HomeMapDataResultVO data = (HomeMapDataResultVO) item;
		holder.result = data;
	}

	/**
	 * 绑定在线建议
	 */
	private void bindSuggestion(View view, DetailViewHolder holder,
			final BaseResultVO item) {
		// The holder's generic slots are reused here: titleView is the submit button, firstView
		// the form, secondView the thanks panel and subtitleView the text box.
		if (holder == null) {
			holder = new DetailViewHolder(this);
			TextView submitView = (TextView) view
					.findViewById(R.id.txt_submit_suggestion);
			holder.titleView = submitView;
			View lay_suggestion = view.findViewById(R.id.lay_suggestion);// 反馈界面
			holder.firstView = lay_suggestion;
			View lay_thanks = view.findViewById(R.id.lay_thanks);// 谢谢界面
			holder.secondView = lay_thanks;
			TextView txtView = (TextView) lay_suggestion
					.findViewById(R.id.txt_suggestion_content);
			holder.subtitleView = txtView;
			view.setTag(holder);
		}
		SuggestionTag tag = (SuggestionTag) item.getTag();
		// On the first bind of a result, a tag is created with empty text, so SubmitClickListener
		// rejects a submit until text is loaded. The holder recorded is the one from that first
		// bind.
		if (tag == null) {
			tag = new SuggestionTag();
			tag.text = "";
			tag.holder = holder;
			item.setTag(tag);
		}
		final TextView contentView = holder.subtitleView;
		holder.subtitleView.setHint(LocaleConfig
				.getString(R.string.txt_input_content_suggestion));
		// New listeners are made on every bind and share the item's tag, so a recycled view always
		// acts on the result it now shows.
		holder.subtitleView.setOnClickListener(new SuggestionBoxClickListener(
				this, tag));
		contentView.setText(tag.text);
		holder.titleView.setOnClickListener(new SubmitClickListener(this, tag));
		// Each state is used once. For "submit", the thanks panel shows and the state resets to
		// null, so the next bind shows the form again. For "clear", which ClearRunnable sets 3000
		// ms later, the form shows and the text is also emptied.
		if ("submit".equals(tag.state)) {
			// 显示：谢谢建议
			HaloUtils.setVisibleIf(true, holder.secondView);
			HaloUtils.setVisibleIf(false, holder.firstView);
			// 重置
			tag.state = null;
		} else if ("clear".equals(tag.state)) {
			HaloUtils.setVisibleIf(false, holder.secondView);
			HaloUtils.setVisibleIf(true, holder.firstView);
			holder.subtitleView.setText("");
			tag.text = "";
			tag.state = null;
		} else {
			HaloUtils.setVisibleIf(false, holder.secondView);
			HaloUtils.setVisibleIf(true, holder.firstView);
		}
	}

	/**
	 * Sets the top image's background from the result's bgImg resource id.
	 */
	private void bindTopImage(View view, ImageViewHolder holder,
			final BaseResultVO item) {
		if (holder == null) {
			holder = new ImageViewHolder(this);
			ImageView imageView = (ImageView) view.findViewById(R.id.img_top);
			holder.imageView = imageView;
		}
		HomeTopImageResultVO data = (HomeTopImageResultVO) item;
		String month = data.getMonth();
		int bgImg = data.getBgImg();
		holder.imageView.setBackgroundResource(bgImg);
		view.setTag(holder);
	}

	/**
	 * Fills the weather card with the city, description and temperature text, an icon picked by
	 * description, a grid of future days, and a menu icon that opens city settings.
	 */
	private void bindWeather(View view, WeatherViewHolder holder,
			final BaseResultVO item) {
		if (holder == null) {
			holder = new WeatherViewHolder(this);
			TextView dayView = (TextView) view.findViewById(R.id.txt_city);
			holder.dayView = dayView;
			TextView highView = (TextView) view
					.findViewById(R.id.txt_weather_desc);
			holder.highView = highView;
			ImageView iconView = (ImageView) view
					.findViewById(R.id.img_weather);
			holder.iconView = iconView;
			TextView lowView = (TextView) view.findViewById(R.id.txt_temper);
			holder.lowView = lowView;

			GridView gv_futher_weather = (GridView) view
					.findViewById(R.id.gv_futher_weather);
			holder.gridView = gv_futher_weather;

			View panel = view.findViewById(R.id.ico_card_menu);
			holder.panel = panel;
			view.setTag(holder);
		}
		final WeatherDataResultVo weatherData = (WeatherDataResultVo) item;
		System.out.println("weather data===>"
				+ new Gson().toJson(weatherData));
		holder.dayView.setText(weatherData.getCity());
		holder.highView.setText(weatherData.getWeatherTypeDesc());
		// WeatherIconMapper gives 0 when a description has no icon; INVISIBLE then hides the icon
		// but keeps its space in the layout.
		int iconRes = WeatherIconMapper.iconFor(weatherData
				.getWeatherTypeDesc());
		if (iconRes != 0) {
			holder.iconView.setBackgroundResource(iconRes);
			holder.iconView.setVisibility(View.VISIBLE);
		} else {
			// No icon: hide the icon ImageView
			holder.iconView.setVisibility(View.INVISIBLE);
		}

		// The temperature gets a degree sign appended, e.g. 23 becomes "23°".
		holder.lowView.setText(new StringBuilder().append(weatherData
				.getTemper()).append("°").toString());

		// A new grid adapter is built from the future-days list on every bind.
		FutureWeatherAdapter adapter = new FutureWeatherAdapter(activity,
				weatherData.getFutherDaysWeatherList());
		holder.gridView.setAdapter(adapter);
		holder.weather = weatherData;

		holder.panel.setOnClickListener(new CitySettingClickListener(this));
	}

	/**
	 * Shows at most three activities and hides the whole card when the list is null or empty.
	 */
	private void bindActives(View view, ActivesHolder holder,
			final BaseResultVO item) {
		if (holder == null) {
			holder = new ActivesHolder(this);
			holder.activesList = (NestedListView) view
					.findViewById(R.id.lv_actives);
			holder.moreLayout = (RelativeLayout) view
					.findViewById(R.id.lay_more_data);
			view.setTag(holder);
		}
		final HomeDoubanActiveResultVO result = (HomeDoubanActiveResultVO) item;
		List<DoubanActiveVO> actives = result.getActiveList();
		List<DoubanActiveVO> mActives = null;
		if (actives != null && actives.size() > 0) {
			// subList(0, 3) is a view over the result's own list, not a copy; e.g. five activities
			// give entries 0 to 2.
			if (actives.size() > 3) {
				mActives = actives.subList(0, 3);
			} else {
				mActives = actives;
			}
			HaloUtils.setVisibleIf(true, view);
			DoubanActiveAdapter adapter = new DoubanActiveAdapter(activity,
					mActives);
			holder.activesList.setAdapter(adapter);
		} else {
			HaloUtils.setVisibleIf(false, view);
		}
		// The item and more-link listeners are attached even when the card is hidden.
		holder.activesList.setOnItemClickListener(new ActiveItemClickListener(
				this));
		String activesUrl = result.getMoreActiveUrl();
		holder.moreLayout.setOnClickListener(new MoreActivesClickListener(
				this, activesUrl));
	}

	/**
	 * Fills a help card with a short list of at most three entries and the full list, and shows
	 * one of them according to the tag's state.
	 */
	private void bindHelp(View view, HelpHolder holder,
			final BaseResultVO item) {
		if (holder == null) {
			holder = new HelpHolder(this);
			holder.closeView = view.findViewById(R.id.lay_more_help_close);
			holder.openView = view.findViewById(R.id.lay_more_help_open);
			holder.shortHelpList = (NestedListView) view
					.findViewById(R.id.lv_help);
			holder.extendedHelpList = (NestedListView) view
					.findViewById(R.id.lv_help2);
			view.setTag(holder);
		}
		HelpResultVO result = (HelpResultVO) item;
		// A new tag starts as "close", so the card stays collapsed until OpenHelpClickListener
		// records "open".
		SuggestionTag tag = (SuggestionTag) item.getTag();
		if (tag == null) {
			tag = new SuggestionTag();
			tag.holder = holder;
			tag.state = "close";
			item.setTag(tag);
		}

		final View _openView = holder.openView;
		final View _closeView = holder.closeView;
		NestedListView extendedList = holder.extendedHelpList;
		NestedListView shortHelpList = holder.shortHelpList;
		List<HelpVO> helpList = result.getHelpList();
		List<HelpVO> shortHelpLists = new ArrayList<HelpVO>();
		// getHelpList must not return null, since size() is called on it directly. For example,
		// seven entries give a short list of entries 0 to 2 and a full list of all seven.
		if (helpList.size() > 3) {
			shortHelpLists = helpList.subList(0, 3);
		} else {
			shortHelpLists = helpList;
		}
		HelpAdapter extendHVoAdapter = new HelpAdapter(activity, helpList);
		extendedList.setAdapter(extendHVoAdapter);
		extendedList.setOnItemClickListener(new HelpDetailClickListener(this));
		HelpAdapter shortHAdapter = new HelpAdapter(activity, shortHelpLists);
		shortHelpList.setAdapter(shortHAdapter);
		shortHelpList.setOnItemClickListener(new HelpShortClickListener(this));
		// Any state other than "open", null included, shows the collapsed layout.
		if ("open".equals(tag.state)) {
			// 显示可缩起区域
			HaloUtils.setVisibleIf(false, _openView);
			HaloUtils.setVisibleIf(true, _closeView);
			HaloUtils.setVisibleIf(true, extendedList);
			HaloUtils.setVisibleIf(false, shortHelpList);
		} else {
			HaloUtils.setVisibleIf(true, _openView);
			HaloUtils.setVisibleIf(false, _closeView);
			HaloUtils.setVisibleIf(false, extendedList);
			HaloUtils.setVisibleIf(true, shortHelpList);
		}
		// The open and close listeners change the same four views and the same tag, so each click
		// toggles the card without a rebind.
		_openView.setOnClickListener(new OpenHelpClickListener(this, _openView,
				_closeView, extendedList, shortHelpList, tag));

		_closeView.setOnClickListener(new CloseHelpClickListener(this,
				_openView, _closeView, extendedList, shortHelpList, tag));
	}

	/**
	 * Fills a news card with its title, source logo and article list, or hides the card when there
	 * are no articles.
	 */
	private void bindNews(NestedListItemHolder holder, View view,
			final BaseResultVO item) {
		if (holder == null) {
			holder = new NestedListItemHolder(this);
			RelativeLayout moreLayout = (RelativeLayout) view
					.findViewById(R.id.lay_more_news);
			holder.layout = moreLayout;
			TextView titleView = (TextView) view
					.findViewById(R.id.txt_search_words);
			holder.titleView = titleView;
			NestedListView newsList = (NestedListView) view
					.findViewById(R.id.lv_news);
			holder.listView = newsList;
			ImageView comeImageView = (ImageView) view
					.findViewById(R.id.img_come_from);
			holder.imageView = comeImageView;
			view.setTag(holder);
		}
		SuggestionTag tag = (SuggestionTag) item.getTag();
		if (tag == null) {
			tag = new SuggestionTag();
			tag.holder = holder;
			item.setTag(tag);
		}
		NewsResultVO result = (NewsResultVO) item;
		List<SearchNewsVO> news = result.getNewsList();
		if (news != null && news.size() > 0) {
			HaloUtils.setVisibleIf(true, view);
			String keyWords = result.getKeyWord();
			// A keyword is shown in blue through an HTML font tag followed by the related-news
			// text and rendered with Html.fromHtml. Without a keyword, the today-headline string
			// is used with every "Today" replaced by "Today's".
			if (StringUtils.isNotEmpty(keyWords)) {
				String fullKeyWords = "<font color=\"#5CACEE\">" + keyWords
						+ "</font>"
						+ HaloUtils.getStringResource(activity,
								R.string.txt_related_news);
				holder.titleView.setText(Html.fromHtml(fullKeyWords));
			} else {
				String todyHeadNews = HaloUtils.getStringResource(activity,
						R.string.txt_today_head_news);
				String todyNews = todyHeadNews.replace("Today", "Today's");
				holder.titleView.setText(todyNews);
			}
			// NewsLogos maps the result's source to the drawable used as the logo background.
			holder.imageView.setBackgroundResource(NewsLogos.getLogoRes(result
					.getComeFrom()));
			// A new NewsAdapter is set on every bind, so the list and picture mode are always
			// this item's.
			NewsAdapter newsAdapter = new NewsAdapter(activity, news,
					result.isPicNews());
			holder.listView.setAdapter(newsAdapter);
			String moreUrl = result.getMoreNewsUrl();
			holder.layout.setOnClickListener(new MoreNewsClickListener(this,
					moreUrl));
			holder.listView.setOnItemClickListener(new NewsItemClickListener(
					this));
		} else {
			HaloUtils.setVisibleIf(false, view);
		}
	}

	/**
	 * Lists at most the first three reminders and hides the card when there are none; e.g. five
	 * reminders show entries 0 to 2.
	 */
	private void bindRemind(NestedListHolder holder, View view,
			final BaseResultVO item) {
		if (holder == null) {
			holder = new NestedListHolder(this);
			NestedListView listView = (NestedListView) view
					.findViewById(R.id.lv_reminds);
			holder.listView = listView;
			view.setTag(holder);
		}
		RemindResultVO result = (RemindResultVO) item;
		List<RemindVO> reminds = result.getList();
		if (reminds != null && reminds.size() > 0) {
			HaloUtils.setVisibleIf(true, view);
			List<RemindVO> sublist;
			if (reminds.size() > 3) {
				sublist = reminds.subList(0, 3);
			} else {
				sublist = reminds;
			}
			RemindAdapter adapter = new RemindAdapter(activity, sublist);
			holder.listView.setAdapter(adapter);
		} else {
			HaloUtils.setVisibleIf(false, view);
		}
	}

	/**
	 * Like List.get, this throws IndexOutOfBoundsException for a position outside the list.
	 */
	public BaseResultVO getItemAt(int postion) {
		return items.get(postion);
	}

	public List<BaseResultVO> getItems() {
		return items;
	}

	/**
	 * Only the reference is replaced; nothing is redrawn until notifyDataSetChanged is called.
	 */
	public void setItems(List<BaseResultVO> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	/**
	 * The position doubles as the id, so an item's id changes when items move.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * An unknown action yields -1, the same number the news case uses. getView therefore checks
	 * currentViewType for null rather than testing the id.
	 */
	@Override
	public int getItemViewType(int position) {
		BaseResultVO item = getItemAt(position);
		currentViewType = MainPageViewTypes.findViewType(item.getAction());
		return (currentViewType != null) ? currentViewType.getTypeId() : -1;
	}

	/**
	 * Returns the item's own view, a blank layout for an unknown action, or a reused or newly
	 * inflated layout filled by the bind method for the type id.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType;
		BaseResultVO item = items.get(position);
		// result type 1: the item supplies its own view
		if (item.getResultType() == 1) {
			BaseViewResultVO viewItem = (BaseViewResultVO) item;
			return viewItem.getView();
		}
		View temp;
		// This call also sets currentViewType, which the null check and the layout id below rely
		// on, so it has to stay before them.
		viewType = getItemViewType(position);
		if (currentViewType == null) {
			return new RelativeLayout(activity);
		}
		int layoutId = currentViewType.getLayoutId();
		// A recycled view is reused only when the item it last showed has the same action.
		// Otherwise the layout is inflated again and ViewHintBinder applies its text resources.
		if (convertView != null) {
			// The cast relies on setTag(item) at the end of getView having replaced the holder
			// tags set by the bind methods.
			BaseResultVO tag = (BaseResultVO) convertView.getTag();
			if (item.getAction().equals(tag.getAction())) {
				temp = convertView;
			} else {
				temp = inflater.inflate(layoutId, null);
				ViewHintBinder.applyTextResources(temp, layoutId);
			}
		} else {
			temp = inflater.inflate(layoutId, null);
			ViewHintBinder.applyTextResources(temp, layoutId);
		}
		// Every bind method gets a null holder, so each one looks up its views again and attaches
		// fresh listeners.
		switch (viewType) {
		case -4:
			bindHelp(temp, null, item);
			break;
		case -3:
			bindRemind(null, temp, item);
			break;
		case -2:
			bindSuggestion(temp, null, item);
			break;
		case -1:
			bindNews(null, temp, item);
			break;
		case 0:
			bindTopImage(temp, null, item);
			break;
		case 1:
			bindWeather(temp, null, item);
			break;
		case 2:
			bindMapData(temp, null, item);
			break;
		case 3:
			bindActives(temp, null, item);
			break;
		default:
			break;
		}
		// This overwrites the holder tag set by the bind method, making the tag the item itself,
		// which the reuse check above reads.
		temp.setTag(item);
		return temp;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypes.size();
	}
}

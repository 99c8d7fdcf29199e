/*
 * Turns events from the dialogue service into device actions and on-screen results. onActionResult
 * compares the action string, ignoring case, with a fixed set of names. It hands the params list
 * to a helper, which reads params.get(0) and later entries only after checking the list size.
 * onMessage does the same for launch-style messages and shows any other text as a plain result
 * page. Each helper starts a background task with the playback controller and both action names,
 * opens a result page through SearchNavigator, starts a system Intent, or inflates a row into the
 * container layout taken in the constructor. Most helpers cast the activity to SearchActivity, so
 * the handler must be attached to one.
 */
package com.beltebex.halo.views.creates.impl.dispatch;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.data.CityCodeHelper;
import com.beltebex.halo.data.ContactSearcher;
import com.beltebex.halo.data.DeviceHelper;
import com.beltebex.halo.data.PhoneDialer;
import com.beltebex.halo.data.SafeStrings;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.data.TaskStarter;
import com.beltebex.halo.data.UwmlHelper;
import com.beltebex.halo.data.WeatherDataProvider;
import com.beltebex.halo.location.LookupTables;
import com.beltebex.halo.model.contact.ContactPersonVO;
import com.beltebex.halo.model.result.ContactResultVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.model.result.OpenWebResultVO;
import com.beltebex.halo.model.result.WeatherDataResultVo;
import com.beltebex.halo.model.sys.ShareInfo;
import com.beltebex.halo.task.AppSearchTask;
import com.beltebex.halo.task.AppSearchTask2;
import com.beltebex.halo.task.UninstallAppTask;
import com.beltebex.halo.task.BaiduWikiSearchTask;
import com.beltebex.halo.task.JokeTask;
import com.beltebex.halo.task.MusicNameTask;
import com.beltebex.halo.task.NewsTask;
import com.beltebex.halo.task.PicSearchTask;
import com.beltebex.halo.task.SmsParseTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/***
 * 动作分派器，处理对话服务返回的各种事件
 * 
 *
 */
public class ActionDispatcher extends AnswerHandler {
	/**
	 * 24-hour pattern used by showTime; a moment at 14:05:09 formats as "14:05:09".
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	//页面内容的容器
	private LinearLayout container;
	//滚动条
	private ScrollView scrollView;
	private ShareInfo shareInfo = new ShareInfo();
	List<Object> pendingItems = new ArrayList<Object>();

	/**
	 * The activity must be a BaseActivity whose logicView is a LinearLayout, or the casts below
	 * throw ClassCastException.
	 */
	public ActionDispatcher(Activity activity) {
		super(activity);
		// The search page's own layout holds the rows added here (website item, web view).
		container = (LinearLayout) ((BaseActivity) activity).logicView;
	}

	/***
	 * 调用系统应用程序
	 * 
	 * @param label
	 * @param packageName
	 */
	private void launchApp(String label, String packageName) {
		// The label is reported through onMessage first; "启动" plus a label matches none of the
		// launch prefixes there, so it opens a plain NORMAL result page before the app starts.
		onMessage("启动" + label);
		PackageManager packageManager = getActivity().getPackageManager();
		// The package's own launcher intent is reused, with its action switched to ACTION_VIEW
		// before it is started.
		Intent intent = packageManager.getLaunchIntentForPackage(packageName);
		intent.setAction(Intent.ACTION_VIEW);
		getActivity().startActivity(intent);
	}

	/***
	 * 显示天气预报
	 * 
	 * @param answerText
	 * @param params
	 * @param actionName
	 */
	private void showWeather(String answerText, List<String> params,
			String actionName) {
		// 城市
		String city = "";
		// 地区
		String district = "";
		// City and district default to empty and are filled from the first two params only when
		// the list is long enough.
		if (params.size() > 0) {
			city = params.get(0);
		}
		if (params.size() > 1) {
			district = params.get(1);
		}
		// Weather data comes from WeatherDataProvider; the page opens with the boolean flag false,
		// whereas every other openSearchResult call in this class passes true.
		WeatherDataResultVo weatherDataResultVo = WeatherDataProvider
				.getWeatherData();
		SearchNavigator.openSearchResult(getActivity(),
				this.getPlaybackController(), false, weatherDataResultVo,
				actionName, answerText, getActionName());
	}

	/***
	 * 发送短信
	 * 
	 * @param params
	 */
	private void sendSms(List<String> params) {
		SearchActivity context = (SearchActivity) this.getActivity();
		// The person comes from params[0] and the message body from params[1]; a null body becomes
		// empty so the sms_body extra always holds a string.
		String person = "";
		if (params.size() > 0)
			person = params.get(0);
		String cont = "";
		if (params.size() > 1) {
			cont = params.get(1);
		}
		if (null == cont)
			cont = "";
		String answerText = "";
		// A null or blank person goes straight to the no-contact message without searching.
		if (person != null && person.trim().length() != 0) {
			// Punctuation is stripped before the search, so the exact-name test below compares the
			// cleaned spoken name.
			person = DeviceHelper.stripPunctuation(person);
			List<ContactPersonVO> list = ContactSearcher.searchContacts(person,
					getActivity());
			// 如果联系人列表为空或者为0，返回Nocontact,否则显示联系人列表
			if (list == null || list.size() == 0) {
				showNoContact();
			} else {
				// Only one match whose name equals the spoken name exactly opens the compose
				// screen; searching "Ann" that returns the single contact "Anne" asks the user to
				// choose instead.
				if ((list.size() == 1)
						&& (list.get(0).getName().equals(person))) {
					answerText = getActivity().getResources().getString(
							R.string.loadSendSmsMessage);
					answerText += "\"" + list.get(0).getName() + "\"";
					// 查看这个联系人的电话是否为空，如果为空则提醒联系人没有关联号码，否则打开该号码的聊天窗口
					if (list.get(0).getPhoneList() != null
							&& list.get(0).getPhoneList().size() != 0) {
						// ACTION_SENDTO with an smsto: URI for the contact's first number opens a
						// messaging app with the body prefilled.
						Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri
								.parse("smsto:" + list.get(0).getPhoneList().get(0)));
						smsIntent.putExtra("sms_body", cont);
						getActivity().startActivity(smsIntent);
					} else {
						answerText = getActivity().getResources().getString(
								R.string.loadTelPhoneNoPhoneNumber);
						// The resource text holds the literal word "name", which is replaced by
						// the quoted contact name.
						answerText = answerText.replace("name", "\""
								+ list.get(0).getName() + "\"");
					}
					// The message is shown whether the compose screen opened or the contact had no
					// number.
					TaskStarter.showMessage(answerText, getPlaybackController());
				} else {
					answerText = getActivity().getResources().getString(
							R.string.selectContacePhoneSmsPersonS);
					TaskStarter.showMessage(answerText, this
							.getPlaybackController());
				}
			}
		} else {
			showNoContact();
		}
	}

	/***
	 * 查找图片
	 * 
	 * @param params
	 * @param actionName
	 */

	private void searchPicture(List<String> params, String actionName) {
		String query = "";
		if (params.size() > 0) {
			query = params.get(0);
		}
		// An empty params list searches for an empty query; the task gets the handler's action
		// name first and the event's action second.
		new PicSearchTask(activity, this.getPlaybackController(),
				getActionName(), actionName).execute(query);
	}

	/***
	 * 显示普通对话框
	 * 
	 * @param answerText
	 * @param actionName
	 */
	private void showNormalResult(String answerText, String actionName) {
		// The trimmed text is both passed to TaskStarter and wrapped in a NormalResultVO for the
		// result page, so both show the same string.
		answerText = answerText.trim();
		TaskStarter.showMessage(answerText, this.getPlaybackController());
		NormalResultVO normalResultVO = new NormalResultVO(answerText,
				actionName);
		SearchNavigator.openSearchResult(getActivity(),
				this.getPlaybackController(), true, normalResultVO, actionName,
				answerText, getActionName());
	}

	/**
	 * Reached for the GAME and APP actions; the task gets the keyword and the handler's action
	 * name as its two execute arguments.
	 */
	private void playMusic(List<String> params) {
		String keyWord = "";
		if (params.size() > 0) {
			keyWord = params.get(0);
		}
		AppSearchTask2 asyncSearchTask = new AppSearchTask2(getActivity(),
				this.getPlaybackController(), getActionName());
		asyncSearchTask.execute(new String[] { keyWord, getActionName() });
	}

	private void searchMusic(List<String> params, String actionName) {
		String keyWord = "";
		if (params.size() > 0) {
			keyWord = params.get(0);
		}
		SearchActivity context = (SearchActivity) this.getActivity();
		// MusicNameTask needs the SearchActivity itself, not just an Activity.
		new MusicNameTask(context, this.getPlaybackController(),
				getActionName(), actionName).execute(keyWord, getActionName());
	}

	/***
	 * 百科搜索
	 * 
	 * @param actionName
	 * @param params
	 */
	private void searchWiki(String actionName, List<String> params) {
		String keyWord = "";
		if (params.size() > 0) {
			keyWord = params.get(0);
		}
		// The keyword is passed as the task's only execute argument.
		new BaiduWikiSearchTask(getActivity(), this.getPlaybackController(),
				getActionName(), actionName).execute(new String[] { keyWord });
	}

	/***
	 * 打开订票网站
	 * 
	 * @param params
	 */
	private void openFlightSite(List<String> params) {

		String websiteUrl = "";
		if (params.size() > 0) {
			websiteUrl = params.get(0);
		}
		// With no first param, or a blank one, a fixed default site row is shown and the method
		// returns.
		if ((websiteUrl == null) || (websiteUrl.trim().length() == 0)) {
			websiteUrl  =  "http://wap.ctrip.com/wap/flight/inquire.aspx?sourceid=&" +
					"CacheParam=129712640999481825&verify=&campaignid=&adid=&sales=&" +
					"from=&paramU=&paramC=";
			showWebsiteItem(websiteUrl);
			return;
		}

		// 依次检查各项：网址则直接显示，应用名称则启动对应应用
		String[] webList = websiteUrl.split("\\|");
		boolean isAppLaunched = false;
		websiteUrl = "http://wap.58.com/";
		for (String p : webList) {
			String item = p.trim();
			if (item.length() == 0) {
				continue;
			}
			if (item.startsWith("http://")) {
				websiteUrl = item;
				break;
			}

			// The entry is treated as an app label and resolved to a package name; a non-blank
			// result launches that app.
			String packageName = DeviceHelper.findPackageByLabel(
					getActivity(), item);
			if (packageName != null && packageName.trim().length() > 0) {
				launchApp(item, packageName);
				isAppLaunched = true;
				break;
			}
		}
		// Exactly one outcome happens: either an app started or a website row is added.
		if (!isAppLaunched) {
			showWebsiteItem(websiteUrl);
		}
	}

	/***
	 * 读取短信内容
	 * 
	 * @param params
	 * @param answerText
	 */
	private void readText(List<String> params, String answerText) {
		String query = "";
		if (params.size() > 0) {
			query = params.get(0);
		}
		// SmsParseTask receives the answer text instead of the playback controller, and the query
		// as its execute argument.
		SmsParseTask smsParseTask = new SmsParseTask(getActivity(), answerText);
		smsParseTask.execute(query);
	}

	/***
	 * 最新新闻
	 * 
	 * @param actionName
	 * @param params
	 */

	private void searchNews(String actionName, List<String> params) {
		String keyWord = "";
		if (params.size() > 0) {
			keyWord = params.get(0);
		}
		// The keyword, possibly empty, is the task's only execute argument.
		NewsTask webSearchTask = new NewsTask(getActivity(),
				getPlaybackController(), getActionName(), actionName);
		webSearchTask.execute(keyWord);
	}

	private void openBusSite(List<String> params) {
		String keyWord = "";
		if (params.size() > 0) {
			keyWord = params.get(0);
		}
	}

	private void handleMapKeys(List<String> params, String answerText) {

	}

	private void handleMapRoute(List<String> params, String answerText) {

	}

	private void handleReminder(String actionName, List<String> params) {

	}

	@SuppressWarnings("null")
	private void callContact(List<String> params, String actionName) {

		String answerText = "";
		SearchActivity context = (SearchActivity) this.getActivity();
		List<ContactPersonVO> list = null;
		ContactResultVO searchResultContactVO = null;
		try {
			String query = "";
			if (params.size() > 0) {
				query = params.get(0);
			}
			// Punctuation is stripped before both the three-digit test and the contact search.
			query = DeviceHelper.stripPunctuation(query);
			if (query != null && query.trim().length() != 0) {
				// A query of exactly three digits, such as 123, is dialed directly and no result
				// page opens.
				if (query.matches("[0-9]{3}")) {
					PhoneDialer.dialNumber(getActivity(), query);
					return;
				} else {
					list = ContactSearcher.searchContacts(query,
							getActivity());
					// With no matches, the no-contact text is used, and a blank placeholder
					// contact is added when the list is non-null, so the result page has one row.
					if (list == null || list.size() == 0) {
						answerText = getActivity().getResources().getString(
								R.string.loadNoContactPhonePerson);
						ContactPersonVO cpv = new ContactPersonVO();
						if (list != null)
							list.add(cpv);
					} else {
						// The count is built into the text; two matches give "一共为您找到2个联系人".
						answerText = "一共为您找到" + list.size() + "个联系人";
					}
				}
			} else {
				// A blank query shows a message and opens the system dial keypad, then returns
				// without a result page.
				answerText = getActivity().getResources().getString(
						R.string.startLoaddingDialKeybord);
				TaskStarter.showMessage(answerText, getPlaybackController());
				Intent dialIntent = new Intent();
				dialIntent.setAction(Intent.ACTION_DIAL);
				getActivity().startActivity(dialIntent);
				return;
			}
		} catch (Exception e) {
			// On any exception, a one-placeholder list and the no-contact text replace whatever
			// was found, so the result page still opens.
			e.printStackTrace();
			list = new ArrayList<ContactPersonVO>();
			ContactPersonVO cpv = new ContactPersonVO();
			list.add(cpv);
			answerText = getActivity().getResources().getString(
					R.string.loadNoContactPhonePerson);
		}
		// 每种情况都只显示一次联系人结果
		searchResultContactVO = new ContactResultVO(answerText, actionName,
				list);
		SearchNavigator.openSearchResult(getActivity(),
				this.getPlaybackController(), true, searchResultContactVO,
				actionName, answerText, getActionName());

	}

	private void openWebPage(List<String> params, String actionName) {
		SearchActivity context = (SearchActivity) this.getActivity();
		String query = "";
		if (params.size() > 0) {
			query = params.get(0);
		}
		// The page gets the fixed title "打开网站", an empty third field and params[0] as the target.
		OpenWebResultVO openWebResultVO = new OpenWebResultVO("打开网站",
				actionName, "", query);
		SearchNavigator.openSearchResult(getActivity(),
				this.getPlaybackController(), true, openWebResultVO,
				actionName, "打开网站", getActionName());
	}

	/***
	 * 显示笑话
	 * 
	 * @param actionName
	 */
	private void searchJoke(String actionName) {

		JokeTask jokeTask = new JokeTask(this.getActivity(),
				this.getPlaybackController(), getActionName(), actionName);
		// The handler's action name is the task's only execute argument.
		jokeTask.execute(getActionName());
	}

	private void showWebsiteItem(String websiteUrl) {
		// Inflates one website row, fills both text views, appends it to the container and makes
		// it open websiteUrl when clicked.
		SearchActivity context = (SearchActivity) this.getActivity();
		LayoutInflater listLayoutInflater = LayoutInflater.from(getActivity());
		LinearLayout listItemView = (LinearLayout) listLayoutInflater.inflate(
				R.layout.list_item_to_website, null);
		TextView textView = (TextView) listItemView
				.findViewById(R.id.txt_nick_name);
		textView.setText(context.inflateLogicView());

		// The alias is looked up by the exact URL string, so the fallback and the fixed URLs in
		// onActionResult must match the table's keys character for character.
		String alias = LookupTables.nameAliases.get(websiteUrl);

		textView = (TextView) listItemView.findViewById(R.id.txt_to_web_message);
		textView.setText(alias);

		container.addView(listItemView);

		listItemView.setOnClickListener(new WebsiteClickListener(this, websiteUrl));
		// The same alias is also sent to TaskStarter as the spoken or shown message.
		TaskStarter.showMessage(alias, getPlaybackController());
	}

	private void handleWebRead(List<String> params, String answerText) {
		SearchActivity context = (SearchActivity) this.getActivity();
		String uri = "";
		if (params.size() > 0) {
			uri = params.get(0);
		}
		// When no nick name is set, UwmlHelper builds a device code from the search activity.
		if (getNickName() == null || getNickName().trim().length() == 0) {
			UwmlHelper.buildDeviceCode(context);
		}

	}

	/***
	 * 显示时间
	 * 
	 * @param actionName
	 */
	private void showTime(String actionName) {
		SearchActivity context = (SearchActivity) this.getActivity();
		// At 14:05:09 the text ends with "北京时间 14:05:09".
		String answerText = "我告诉你现在的时间,北京时间 "
				+ this.timeFormat.format(new Date());
		NormalResultVO normalResultVO = new NormalResultVO(answerText,
				actionName);
		SearchNavigator.openSearchResult(getActivity(),
				this.getPlaybackController(), true, normalResultVO, actionName,
				answerText, getActionName());
	}

	private void uninstallApp(List<String> params, String actionName) {
		String keyWord = "";
		if (params.size() > 0) {
			keyWord = params.get(0);
		}
		// This task gets the event's action before the handler's action name, the reverse of the
		// order in the other task constructors here.
		UninstallAppTask asyncSearchTask = new UninstallAppTask(getActivity(),
				this.getPlaybackController(), actionName, getActionName());
		asyncSearchTask.execute(keyWord, getActionName());
	}

	private void showNoContact() {
		SearchActivity context = (SearchActivity) this.getActivity();
		// Shows the no-contact message without opening a result page.
		String answerText = getActivity().getResources().getString(
				R.string.loadNoContactPhonePerson);
		TaskStarter.showMessage(answerText, this.getPlaybackController());
	}

	@Override
	public void onError(int errorCode, String requestText, String errorMsg) {
		// requestText goes through onMessage, so it is handled like any other message; the code is
		// only printed.
		onMessage(requestText);
		System.out.println("errorCode:" + errorCode);
	}

	@Override
	public void onActionResult(int token, String action, String answer,
			List<String> params) {

		System.out.println(getAnswerText()
				+ ":doActionCallBack,return action is :" + action);
		System.out.println(getAnswerText()
				+ ":doActionCallBack,return answer is :" + answer);

		// Actions are matched ignoring case, and the first match wins; an action that matches no
		// branch does nothing.
		if (action.equalsIgnoreCase("uPic")) {
			searchPicture(params, action);
		} else if (action.equalsIgnoreCase("uWeather")) {
			showWeather(answer, params, action);
		} else if (action.equalsIgnoreCase("uMusic")) {
			searchMusic(params, action);
		} else if (action.equalsIgnoreCase("TXT")) {
			readText(params, answer);
		} else if (action.equalsIgnoreCase("MAP_KEYS")) {
			handleMapKeys(params, answer);
		} else if (action.equalsIgnoreCase("MAP_ROUTE")) {
			handleMapRoute(params, answer);
		} else if (action.equalsIgnoreCase("uMessage")) {
			sendSms(params);
		} else if (action.equalsIgnoreCase("uCall")) {
			callContact(params, action);
		}
		else if (action.equalsIgnoreCase("SEARCH")) {
			// A system web search intent carries the keyword, possibly empty, as its query.
			String keyWord = "";
			if (params.size() > 0) {
				keyWord = params.get(0);
			}
			Intent searchIntent = new Intent(Intent.ACTION_WEB_SEARCH);
			searchIntent.putExtra(SearchManager.QUERY, keyWord);
			getActivity().startActivity(searchIntent);
		} else if (action.equalsIgnoreCase("uOpenWeb")) {
			openWebPage(params, action);
		} else if (action.equalsIgnoreCase("WebRead")
				|| action.equalsIgnoreCase("STOCK")) {
			handleWebRead(params, answer);
		} else if (action.equalsIgnoreCase("GAME")
				|| action.equalsIgnoreCase("APP")) {
			playMusic(params);
		} else if (action.equalsIgnoreCase("FLIGHT")) {
			openFlightSite(params);
		} else if (action.equalsIgnoreCase("LANCHER_58")) {
			// The LANCHER_58 and TRAIN actions show fixed website rows whose URLs must be keys in
			// the alias table.
			showWebsiteItem("http://wap.58.com/");
		} else if (action.equalsIgnoreCase("TRAIN")) {
			showWebsiteItem("http://wap.58.com/sh_piaowu/");
		} else if (action.equalsIgnoreCase("BUSSITE")) {
			openBusSite(params);
		} else if (action.toUpperCase().startsWith("REM")) {
			handleReminder(action, params);
		} else if (action.equalsIgnoreCase("UNINSTALL")) {
			uninstallApp(params, action);
		} else if (action.equalsIgnoreCase("TEACH")) {
			showTeaching(answer, params);
		} else if (action.equalsIgnoreCase("uJoke")) {
			searchJoke(action);
		} else if (action.equalsIgnoreCase("uNews")) {
			searchNews(action, params);
		} else if (action.equalsIgnoreCase("uWiki")) {
			searchWiki(action, params);
		}

	}

	/***
	 * 显示webView
	 */
	@Override
	public void showWebView(String htmlCode, List<String> params) {
		SearchActivity context = (SearchActivity) this.getActivity();
		LayoutInflater listLayoutInflater = LayoutInflater.from(getActivity());
		RelativeLayout layout = (RelativeLayout) listLayoutInflater.inflate(
				R.layout.list_item_webview, null);
		WebView webView = (WebView) layout.findViewById(R.id.webview);
		// The URL is taken from the first src="..." attribute. For '<uwmlwebview
		// src="A?c=${city}"/>', the first substring leaves 'A?c=${city}"/>' and the second leaves
		// 'A?c=${city}'. If src=" or its closing quote is missing, onDestroy is called and no view
		// is added.
		int idx = htmlCode.indexOf("src=\"");
		if (idx < 0) {
			this.onDestroy();
			return;
		}
		// idx is moved past the five characters of src=" so the substring starts at the URL
		// itself.
		htmlCode = htmlCode.substring(idx += "src=\"".length());
		idx = htmlCode.indexOf("\"");
		if (idx < 0) {
			this.onDestroy();
			return;
		}
		htmlCode = htmlCode.substring(0, idx);
		// Removes the characters 市, 省, 县 and 区 wherever they appear in the city name, so "上海市"
		// becomes "上海" before it is turned into a city code.
		String city = context.findContentLayout().getCity();
		city = SafeStrings.trimOrEmpty(city).replace("市", "").replace("省", "")
				.replace("县", "").replace("区", "");
		String cityCode = CityCodeHelper.toCityCode(city);

		// Every ${city} placeholder in the URL becomes the city code.
		htmlCode = htmlCode.replace("${city}", cityCode);

		String qunarUrl = "http://m.qunar.com/";

		// Only when the URL is exactly the qunarUrl root and at least three params are present is
		// a search URL built: the start comes from params[0], the destination from params[1], and
		// the date from params[2].
		if (params.size() >= 3 && String.valueOf(htmlCode).equals(qunarUrl)) {

			String head = qunarUrl
					+ "search.action?begin=${city}&end=${endcity}&date=${date}&time=0&v=2&f=index&bd_source=";

			if (params.get(0) == null || params.get(0).equals("")) {
				// With an empty params[0], the stripped city name, not the city code, is used as
				// the start.
				head = head.replace("${city}", city);
			} else {
				head = head.replace("${city}", params.get(0));
			}

			head = head.replace("${endcity}", params.get(1));
			// Dashes are removed from the date, so yyyy-MM-dd becomes yyyyMMdd.
			head = head.replace("${date}", params.get(2).replace("-", ""));
			htmlCode = head;

		}
		htmlCode = SafeStrings.trimOrEmpty(htmlCode);
		webView.loadUrl(htmlCode);
		// LinkWebViewClient keeps followed links inside this WebView.
		webView.setWebViewClient(new LinkWebViewClient(this));
		container.addView(layout);
	}

	@Override
	public void onStart(String token) {
	}

	@Override
	public void onFinish(String token) {
	}

	@Override
	public void onMessage(String message) {
		SearchActivity context = (SearchActivity) this.getActivity();
		// Both sides are uppercased, so "launch:日历:X" also matches; the text after the last colon,
		// X here, is shown as a NORMAL result.
		if (message.toUpperCase().startsWith(
				"Launch:日历".toUpperCase())) {
			message = message.substring(message.lastIndexOf(":") + 1);
			showNormalResult(message, "NORMAL");
		} else if (message.toUpperCase().equalsIgnoreCase(
				"Launch:时钟".toUpperCase())) {
			showTime("NORMAL");
		} else if (message.toUpperCase().startsWith(
				"LAUNCHGAME")) {
			String suf = "LAUNCHGAME";
			// The text after the first colon is the search term; for "LaunchGame:Chess" it is
			// "Chess". With no colon, a colon at index 0 or a blank term, nothing happens.
			int idx = message.indexOf(":");
			if (idx > 0) {
				idx = idx + 1;
				suf = message.substring(idx);
				if (!suf.trim().equals("")) {
					// Unlike the other tasks, this one gets the container, scrollView and UI
					// Handler so it can add its results to the page.
					AppSearchTask asyncSearchTask = new AppSearchTask(
							(SearchActivity) getActivity(), container,
							scrollView, getHandler());
					asyncSearchTask.execute(new String[] { suf, getActionName() });
				}
			}
		} else {
			// Every "%m" in the message is replaced with "主人" before it is shown as a NORMAL
			// result page.
			message = message.replace("%m", "主人");
			NormalResultVO normalResultVO = new NormalResultVO(message,
					"NORMAL");
			SearchNavigator.openSearchResult(getActivity(),
					this.getPlaybackController(), true, normalResultVO,
					"NORMAL", message, getActionName());
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	/***
	 * 显示教学信息
	 * 
	 * @param answerText
	 * @param params
	 */
	private void showTeaching(String answerText, List<String> params) {
		SearchActivity context = (SearchActivity) this.getActivity();
		// Appends "，你教教我" to the answer, so "我不会" becomes "我不会，你教教我", and shows the result as a
		// message.
		SpannableStringBuilder answerBuilder = new SpannableStringBuilder();
		answerBuilder.append(answerText);
		answerBuilder.append("，");
		answerBuilder.append("你");
		answerBuilder.append("教教我");
		int length = answerBuilder.length();
		TaskStarter.showMessage(answerBuilder.toString(),
				this.getPlaybackController());
	}

}

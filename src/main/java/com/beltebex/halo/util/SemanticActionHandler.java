/*
 * Routes a semantic action name and its JSON slots to the handler for that action.
 * handleSemanticAction sends the actions that SemanticDispatcher treats as local to
 * dispatchSemanticParams. That method parses the JSON into a typed parameter object and builds a
 * view whose item clicks return through ActionViewCallback. Every other action is flattened into a
 * list of string values and goes to dispatchAction, which matches the name case-insensitively and
 * either starts a background search task or resolves contacts and opens the dialer or SMS screen.
 * Results go to the supplied ResultListener, and an unrecognised action falls back to a wiki
 * search.
 */
package com.beltebex.halo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.data.ContactSearcher;
import com.beltebex.halo.data.DeviceHelper;
import com.beltebex.halo.data.PhoneDialer;
import com.beltebex.halo.model.contact.ContactPersonVO;
import com.beltebex.halo.model.music.MusicSemanticParams;
import com.beltebex.halo.model.nearby.EnNearbySemanticParams;
import com.beltebex.halo.model.plane.en.EnPlaneSemanticParams;
import com.beltebex.halo.model.result.ContactResultVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.model.result.OpenWebResultVO;
import com.beltebex.halo.model.semantic.SemanticAnswer;
import com.beltebex.halo.model.sports.CommonSportsSemanticParams;
import com.beltebex.halo.model.stack.StockSemanticParams;
import com.beltebex.halo.model.train.TrainSemanticParams;
import com.beltebex.halo.search.task.AppSearchTask;
import com.beltebex.halo.search.task.JokeSearchTask;
import com.beltebex.halo.search.task.MovieSearchTask;
import com.beltebex.halo.search.task.PicSearchTask;
import com.beltebex.halo.search.task.WeatherTask;
import com.beltebex.halo.search.task.WikiSearchTask;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;
import com.beltebex.halo.views.creates.impl.music.MusicPanel;
import com.beltebex.halo.views.creates.impl.nearby.NearbyFragment;
import com.beltebex.halo.views.creates.impl.plane.PlaneSearchView;
import com.beltebex.halo.views.creates.impl.sports.MoreEventsCard;
import com.beltebex.halo.views.creates.impl.stock.StockCardCreator;
import com.beltebex.halo.views.creates.impl.train.TrainListPage;
import com.beltebex.halo.views.callback.ResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("SimpleDateFormat")
public class SemanticActionHandler {
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	private Activity activity;
	/**
	 * Passed to the search tasks and TaskStarter; unrelated to the ActionViewCallback built in
	 * dispatchSemanticParams.
	 */
	private PlaybackController callback;
	/**
	 * Passed to the app and picture search tasks.
	 */
	private String sessionId;

	public SemanticActionHandler(Activity activity,
			PlaybackController callback, String sessionId) {
		this.activity = activity;
		this.callback = callback;
		this.sessionId = sessionId;
	}

	/**
	 * The returned text contains the placeholder "name", which callers replace with the contact
	 * they searched for.
	 */
	private String getNoContactPhoneMessage() {
		return HaloUtils.getStringResource(activity,
				R.string.loadNoContactPhonePerson);
	}

	/**
	 * The action is passed in two argument positions of JokeSearchTask; no arguments are
	 * forwarded.
	 */
	private void runActionTask(ResultListener resultListener, String action) {
		new JokeSearchTask(activity, callback, action, action, resultListener)
				.execute(new String[0]);
	}

	/**
	 * Action names are matched case-sensitively here, unlike in dispatchAction; an unmatched
	 * action builds no view and produces no result.
	 */
	private void dispatchSemanticParams(ResultListener resultListener,
			String action, String answer, JsonObject params) {
		Gson gson = new Gson();
		// This local shadows the PlaybackController field, so every view below receives this click
		// adapter.
		ActionViewCallback callback = new ActionViewCallback(this,
				resultListener, action);
		if ("uTrain".equals(action)) {
			TrainSemanticParams trainParams = gson.fromJson(params,
					TrainSemanticParams.class);
			new TrainListPage(activity, trainParams, callback).create();
		} else if ("uFlight".equals(action)) {
			EnPlaneSemanticParams planeParams = gson.fromJson(params,
					EnPlaneSemanticParams.class);
			new PlaneSearchView(activity, planeParams, callback).create();
		} else if ("uNearby".equals(action)) {
			EnNearbySemanticParams nearbyParams = gson.fromJson(params,
					EnNearbySemanticParams.class);
			new NearbyFragment(activity, nearbyParams, callback).create();
		} else if ("uStock".equals(action)) {
			StockSemanticParams stockParams = gson.fromJson(params,
					StockSemanticParams.class);
			new StockCardCreator(activity, stockParams, callback).create();
		} else if ("uMusic".equals(action)) {
			MusicSemanticParams musicParams = gson.fromJson(params,
					MusicSemanticParams.class);
			MusicPanel panel = new MusicPanel(activity, musicParams, callback);
			panel.create();
		} else if ("uSport".equals(action)) {
			// The event-style actions share one parameter type and differ only in the category
			// number, which SportsEventQuery.createSportsConfig maps to search words: for example,
			// uSport gives 1 ("sports") and uConcert gives 3 ("concert").
			CommonSportsSemanticParams musicParams = gson.fromJson(params,
					CommonSportsSemanticParams.class);
			MoreEventsCard panel = new MoreEventsCard(activity,
					1, musicParams.getKeyword(),
					callback);
			panel.create();
		} else if ("uConcert".equals(action)) {
			CommonSportsSemanticParams musicParams = gson.fromJson(params,
					CommonSportsSemanticParams.class);
			MoreEventsCard panel = new MoreEventsCard(activity,
					3, musicParams.getKeyword(),
					callback);
			panel.create();
		} else if ("uSales".equals(action)) {
			CommonSportsSemanticParams musicParams = gson.fromJson(params,
					CommonSportsSemanticParams.class);
			MoreEventsCard panel = new MoreEventsCard(activity,
					2, musicParams.getKeyword(),
					callback);
			panel.create();
		} else if ("uPets".equals(action)) {
			CommonSportsSemanticParams musicParams = gson.fromJson(params,
					CommonSportsSemanticParams.class);
			MoreEventsCard panel = new MoreEventsCard(activity,
					5, musicParams.getKeyword(),
					callback);
			panel.create();
		} else if ("uAttractions".equals(action)) {
			CommonSportsSemanticParams musicParams = gson.fromJson(params,
					CommonSportsSemanticParams.class);
			MoreEventsCard panel = new MoreEventsCard(activity,
					6,
					musicParams.getKeyword(), callback);
			panel.create();
		} else if ("uConference".equals(action)) {
			CommonSportsSemanticParams musicParams = gson.fromJson(params,
					CommonSportsSemanticParams.class);
			MoreEventsCard panel = new MoreEventsCard(activity,
					7,
					musicParams.getKeyword(), callback);
			panel.create();
		}
	}

	private void sendFirstResult(ResultListener resultListener, String action,
			List<String> args) {
		// Used when args is empty: args.get(0) throws, and the empty catch keeps this default.
		String reply = "Nice to meet you";
		try {
			reply = args.get(0);
		} catch (Exception e) {
		}
		// The reply is spoken before the result is delivered.
		SpeechHelper.speak(activity, reply);
		NormalResultVO normalResult = new NormalResultVO(reply, action);
		resultListener.onResult(normalResult);
	}

	private void runNativeAppTask(ResultListener resultListener,
			List<String> args) {
		String key = "";
		if (args.size() > 0) {
			key = args.get(0);
		}
		// The first value, or "" when there is none, is searched together with the session id.
		AppSearchTask task = new AppSearchTask(activity, callback, sessionId,
				resultListener);
		task.execute(new String[] { key, sessionId });
	}

	private void queryWeather(String answer, JsonObject semantic,
			String action, ResultListener resultListener) {
		String city = null;
		String date = null;
		// A JSON null location is skipped; "date" has no such check.
		if (semantic.has("location") && !semantic.get("location").isJsonNull()) {
			city = semantic.get("location").getAsString();
		}
		if (semantic.has("date")) {
			date = semantic.get("date").getAsString();
		}
		// isEmpty covers both null and "", so a missing or blank location uses the default city.
		if (StringUtils.isEmpty(city)) {
			city = "San Francisco";
		}
		new WeatherTask(action, resultListener).execute(city, date);
	}

	private void queryMovie(ResultListener resultListener, String action,
			List<String> args) {
		// This default title applies only when no slot value was extracted.
		String mv = "belle";
		if (args.size() > 0) {
			mv = args.get(0);
		}
		new MovieSearchTask(activity, callback, action, action, resultListener)
				.execute(new String[] { mv });
	}

	private void sendSmsMessage(ResultListener resultListener,
			List<String> args, String action) {
		// The first value is the recipient and the second is the message body; a missing value
		// becomes "".
		String person = args.size() > 0 ? args.get(0) : "";
		String smsMsg = args.size() > 1 ? args.get(1) : "";
		if (smsMsg == null) {
			smsMsg = "";
		}
		// A blank recipient shows an empty toast-style message and reports the no-contact text
		// with the blank name inserted.
		if ((person == null) || (person.trim().length() == 0)) {
			MessageHelper.show(activity, "");
			String msg = getNoContactPhoneMessage().replace("name", person);
			resultListener.onResult(new NormalResultVO(msg, "NORMAL"));
			return;
		}
		// Punctuation is stripped before the contact lookup, and the stripped form is used in the
		// later messages.
		person = DeviceHelper.stripPunctuation(person);
		List<ContactPersonVO> list = ContactSearcher.searchContacts(person,
				activity);
		if ((list == null) || (list.size() == 0)) {
			String msg = getNoContactPhoneMessage().replace("name", person);
			resultListener.onResult(new NormalResultVO(msg, "NORMAL"));
			return;
		}
		// Several matches, or one match whose name differs from the query, return a choice list
		// tagged "uCall" instead of sending.
		if ((list.size() != 1)
				|| (!list.get(0).getName().equals(person))) {
			String str = HaloUtils.getStringResource(activity,
					R.string.selectContacePhoneSmsPersonS);
			ContactResultVO contactResult = new ContactResultVO(str, "uCall",
					list);
			resultListener.onResult(contactResult);
			return;
		}
		String str = HaloUtils.getStringResource(activity,
				R.string.loadSendSmsMessage);
		str += "\"" + list.get(0).getName() + "\"";
		// A single exact match with no phone number reports that fact and starts no activity.
		if ((list.get(0).getPhoneList() == null)
				|| (list.get(0).getPhoneList().size() == 0)) {
			str = HaloUtils.getStringResource(activity,
					R.string.loadTelPhoneNoPhoneNumber);
			str = str.replace("name", "\"" + list.get(0)
					.getName() + "\"");
		} else {
			str = HaloUtils.getStringResource(activity,
					R.string.txt_hint_open_sms_interface);
			str = str.replace("name", person);
			Intent smsIntent = new Intent();
			// Only the first phone number of the contact is used.
			Uri uri = Uri
					.parse("smsto:"
							+ list.get(0)
									.getPhoneList().get(0));
			smsIntent.setAction("android.intent.action.SENDTO");
			smsIntent.setData(uri);
			// The body is prefilled so the SMS app opens with the message ready.
			smsIntent.putExtra("sms_body", smsMsg);
			activity.startActivity(smsIntent);
		}
		NormalResultVO normalResult = new NormalResultVO(str, "NORMAL");
		resultListener.onResult(normalResult);
	}

	private void queryWiki(ResultListener resultListener, String action,
			List<String> args) {
		String q = "";
		if (args.size() > 0) {
			q = args.get(0);
		}
		// An empty query is still sent to the wiki task.
		new WikiSearchTask(resultListener).execute(new String[] { q });
	}

	private void dialOrCallContact(ResultListener resultListener,
			List<String> args, String action) {
		try {

			// Empty args or punctuation-only input becomes "" and opens the bare dial pad.
			String q = args.size() > 0 ? args.get(0) : "";
			q = DeviceHelper.stripPunctuation(q);
			if (StringUtils.isEmpty(q)) {
				String hint = HaloUtils.getStringResource(activity,
						R.string.startLoaddingDialKeybord);
				com.beltebex.halo.data.TaskStarter.start(hint, callback);
				Intent intent = new Intent();
				intent.setAction("android.intent.action.DIAL");
				activity.startActivity(intent);
				resultListener.onResult(new NormalResultVO(hint, "NORMAL"));
				return;
			}
			// Exactly three digits, such as "110", are dialled directly, and the listener gets
			// onRawResult(null) instead of a result object.
			if (q.matches("[0-9]{3}")) {
				PhoneDialer.dialNumber(activity, q);
				resultListener.onRawResult(null);
			} else {

				List<ContactPersonVO> list = ContactSearcher.searchContacts(q,
						activity);
				String str = null;
				// With no contact match, the dial pad opens and the hint text gets the query
				// inserted for "name".
				if ((list == null) || (list.size() == 0)) {
					str = HaloUtils.getStringResource(activity,
							R.string.startLoaddingDialKeybord);
					str = str.replace("name", q);
					NormalResultVO normalResult = new NormalResultVO(str,
							"NORMAL");
					Intent intent = new Intent();
					intent.setAction("android.intent.action.DIAL");
					activity.startActivity(intent);
					resultListener.onResult(normalResult);
					return;
				}
				str = HaloUtils.getStringResource(activity,
						R.string.txt_contact_result_title1);
				// For example, three matches give the first title string, " 3 ", and then the
				// second title string.
				str += " " + list.size();
				str += " "
						+ HaloUtils.getStringResource(activity,
								R.string.txt_contact_result_title2);
				ContactResultVO contactResult = new ContactResultVO(str, action,
						list);
				resultListener.onResult(contactResult);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			String str = HaloUtils.getStringResource(activity,
					R.string.startLoaddingDialKeybord);
			// replaceAll treats "name" as a regular expression; as a plain word, it matches the
			// same as replace.
			str = str.replaceAll("name", HaloUtils.getStringResource(activity,
					R.string.txt_default_contact_name));
			Intent intent = new Intent();
			intent.setAction("android.intent.action.DIAL");
			activity.startActivity(intent);
			NormalResultVO normalResult = new NormalResultVO(str, "NORMAL");
			resultListener.onResult(normalResult);
		}
	}

	private void openWebPage(ResultListener resultListener, List<String> args,
			String actionName) {
		String url = "";
		if (args.size() > 0) {
			url = args.get(0);
		}
		String str = HaloUtils.getStringResource(activity,
				R.string.txt_title_open_web);
		// The URL is appended on its own line after the title; the page is not opened here.
		str += "\n" + url;
		OpenWebResultVO normalResult = new OpenWebResultVO(str, actionName, "",
				url);
		resultListener.onResult(normalResult);
	}

	/**
	 * Entry point. The raw JSON is passed through in both branches, and the flattened values
	 * follow the entry order of the JSON object.
	 */
	public void handleSemanticAction(ResultListener resultListener,
			String semanticAction, JsonObject semanticData) {
		if (SemanticDispatcher.isLocalAction(semanticAction, 1)) {
			dispatchSemanticParams(resultListener, semanticAction, "",
					semanticData);
		} else {
			List<String> values = new ArrayList<String>();
			Set<Map.Entry<String, JsonElement>> datas = semanticData.entrySet();
			for (Map.Entry<String, JsonElement> entry : datas) {
				// A JSON null prints as "null" and is skipped before getAsString, which would
				// throw on it.
				if (entry.getValue().toString().equals("null")) {
					continue;
				}
				// For a nested JSON object, Gson's getAsString throws, and nothing here catches
				// it.
				String value = entry.getValue().getAsString();
				if (StringUtils.isNotEmpty(value)) {
					values.add(value);
				}
			}
			dispatchAction(resultListener, semanticAction, "", values,
					semanticData);
		}
	}

	/**
	 * The answer argument is logged and passed to queryWeather, but it does not affect which
	 * handler is chosen.
	 */
	public void dispatchAction(ResultListener resultListener, String action,
			String answer, List<String> args, JsonObject params) {
		System.out.println(":doActionCallBack,return action is :" + action);
		System.out.println(":doActionCallBack,return answer is :" + answer);

		if (action.equalsIgnoreCase("uPic")) {
			searchPicture(resultListener, args, action);
		} else if (action.equalsIgnoreCase("uWeather")) {
			queryWeather(answer, params, action, resultListener);
		} else if (action.equalsIgnoreCase("uCall")) {
			dialOrCallContact(resultListener, args, action);
		} else if (action.equalsIgnoreCase("uMessage")) {
			sendSmsMessage(resultListener, args, action);
		} else if (action.equalsIgnoreCase("uOpenWeb")) {
			openWebPage(resultListener, args, action);
		} else if ((action.equalsIgnoreCase("uOpenNativeApp"))
				|| (action.equalsIgnoreCase("uLocalSetting"))) {
			// Opening a native app and changing a local setting share the same app search task.
			runNativeAppTask(resultListener, args);
		} else if (action.equalsIgnoreCase("uWiki")) {
			queryWiki(resultListener, action, args);
		} else if (action.equalsIgnoreCase("uJoke")) {
			runActionTask(resultListener, action);
		} else if (action.equalsIgnoreCase("uMovie")) {
			queryMovie(resultListener, action, args);
		} else if (action.equalsIgnoreCase("uInterest")) {
			sendFirstResult(resultListener, action, args);
		} else {
			// Fall back to a wiki lookup unless one of the answers is already a wiki action
			boolean needRequestWiki = true;
			// AppState.semanticAnswers is shared state that is read here; if it already contains a
			// uWiki answer, nothing is sent to the listener.
			for (SemanticAnswer answerValue : AppState.semanticAnswers) {
				String answerAction = answerValue.getParam().getAction();
				if ("uWiki".equals(answerAction)) {
					needRequestWiki = false;
					break;
				}
			}
			if (needRequestWiki) {
				queryWiki(resultListener, "uWiki", args);
			}
		}
	}

	private void searchPicture(ResultListener resultListener,
			List<String> args, String action) {
		// This keyword is used only when no slot value was extracted.
		String keyword = "beatiful girl";
		if (args.size() > 0) {
			keyword = args.get(0);
		}
		new PicSearchTask(this.activity, this.callback, this.sessionId, action,
				resultListener).execute(keyword);
	}
}

/*
 * Resolves a query to an installed app, a settings screen, a content URI or a web link and
 * launches it, and falls back to a web app search. doInBackground runs searchApps, which splits
 * the query on '|' and turns keyword terms and "kind:target#name" terms into AppsVO entries. It
 * then scans installed packages for name-only entries and, if nothing matched, fuzzily matches the
 * whole query against app labels. handleResults acts on the first entry or, on no match, starts
 * AppListTask with an AppSearchCallback, both of which read the query and activity fields.
 */
package com.beltebex.halo.search.task;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import com.beltebex.halo.R;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.data.TaskStarter;
import com.beltebex.halo.model.app.AppsVO;
import com.beltebex.halo.model.app.HaloApkEnVo;
import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.model.result.OpenWebResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 打开应用后台任务类
 *
 */
public class AppSearchTask extends AsyncTask {
	private String[] terms;
	/**
	 * Set only by searchApps on the background thread and read later by AppListTask, so the web
	 * search uses the last query that was searched.
	 */
	String query;
	/**
	 * Also read by AppSearchCallback to load string resources.
	 */
	Activity activity;
	private PlaybackController resultHandler;
	private String type;

	public AppSearchTask(Activity activity, PlaybackController resultHandler,
			String type, ResultListener callback) {
		super();
		this.resultHandler = resultHandler;
		this.activity = activity;
		this.type = type;
		this.callback = callback;
	}

	/**
	 * Receives the launch messages from launchApp and handleResults, and the web search results
	 * through AppSearchCallback.
	 */
	ResultListener callback;

	// 开启WIFI连接
	private void enableWifi() {
		// Only switches Wi-Fi on when it is off; no settings screen is opened, and nothing changes
		// when it is already on.
		WifiManager wifiManager = (WifiManager) activity.getSystemService(activity.WIFI_SERVICE);
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
	}

	// 根据出现的匹配符打开应用程序
	private void launchApp(AppsVO avo) {
		// Every occurrence of "open" is removed from the title, which is then used in the message
		// text.
		avo.setTitle(avo.getTitle().replace("open", ""));
		// Entries from http: terms have appContains false and are shown as a web page instead of
		// launched.
		if (avo.isAppContains()) {
			String successMsg = HaloUtils.getStringResource(activity, R.string.loadappmessage);
			successMsg = successMsg + "\"" + avo.getTitle() + "\""; 
			try {
				if (avo.isContent()) {
					Intent intent = new Intent();
					// For content: entries the classname holds the full URI, so the intent carries
					// only data and the system picks the handler.
					intent.setData(Uri.parse(avo.getClassname()));
					activity.startActivity(intent);
				} else {
					// The classname is first tried as a package name; a package without a launch
					// intent falls through to the action branch below.
					if (activity.getPackageManager().getLaunchIntentForPackage(avo.getClassname())!= null) {
						Intent intent = activity.getPackageManager().getLaunchIntentForPackage(avo.getClassname());
						intent.setAction(Intent.ACTION_VIEW);
						activity.startActivity(intent);
					} else {
						Intent actionIntent = new Intent();
						if (avo.getClassname().equals(Settings.ACTION_WIFI_SETTINGS))// 无线设置
						{
							enableWifi();
						} else if (avo.getClassname().equals(Settings.ACTION_BLUETOOTH_SETTINGS))// 蓝牙
						{
							openBluetoothSettings();
						} else {
							// Any other classname is used as an intent action, e.g.
							// "system:android.settings.DISPLAY_SETTINGS#Display" yields the action
							// android.settings.DISPLAY_SETTINGS.
							actionIntent.setAction(avo.getClassname());
							activity.startActivity(actionIntent);
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Any exception from starting an activity, such as no activity handling the
				// intent, replaces the success text with a failure text that is also passed to
				// TaskStarter.
				successMsg = "cannot start"+ "\""+ avo.getTitle() + "\"\uff0c" + "please change another\uff01";
				TaskStarter.startTaskWithoutHandler(successMsg, activity, true);
			} finally {
				// Runs after success and failure alike, so the callback gets a NormalResultVO with
				// whichever text was set; the Wi-Fi and Bluetooth branches also report the success
				// text.
				NormalResultVO resVo = new NormalResultVO(successMsg, "NORMAL");
				callback.onResult(resVo);
			}
		} else {
			String link = avo.getLink();
			// This branch does not call callback; SearchNavigator shows the link instead.
			OpenWebResultVO owArgVo = new OpenWebResultVO("", "uOpenWeb", "", link);
			SearchNavigator.showResult(activity, resultHandler, false, owArgVo, "uOpenWeb", "", type);
		}
	}

	private void matchInstalledApps(String query, List<AppsVO> apps,List<PackageInfo> packs) {
		// Adds each launchable installed package whose label contains the query, ignoring case,
		// e.g. "cam" matches "Camera". The query is the whole input, '|' included, and unlike the
		// main scan this app's own label is not skipped.
		for (PackageInfo pack : packs) {
			String pkgTitle = pack.applicationInfo.loadLabel(activity.getPackageManager()).toString();
			if (pkgTitle != null && pkgTitle.toUpperCase().contains(query.toUpperCase())) {
				if (activity.getPackageManager().getLaunchIntentForPackage(pack.packageName) != null) {
					AppsVO app = new AppsVO();
					app.setTitle(pkgTitle);
					app.setClassname(pack.packageName.trim());
					app.setIcon(pack.applicationInfo.loadIcon(activity.getPackageManager()));
					app.setAppContains(true);
					apps.add(app);
				}
			}
		}
	}

	private void openBluetoothSettings() {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Device does not support Bluetooth
		if (bluetoothAdapter == null) {
			// No default adapter means the device has no Bluetooth, so only a toast is shown.
			HaloUtils.showToast(activity,"no bluetooth equipment");
		} else {
			HaloUtils.openSettings(activity);
		}
	}
	
	protected List<AppsVO> searchApps(String... params){
		// Runs on the background thread. A null or blank query returns null, which handleResults
		// treats like no match and so starts the web search; otherwise a list is returned,
		// possibly empty.
		query = params[0];
		if(query==null||query.trim().length()==0){
			return null;
		}
		// The bar is escaped because split takes a regex, so "wifi|class:com.foo.mail#Mail" gives
		// two terms.
		terms = query.split("\\|");
		List<Map<String, String>> pkgNames = new ArrayList<Map<String, String>>();
		List<AppsVO> apps = new ArrayList<AppsVO>();
		for (String term : terms) {
			if (term == null) {
				continue;
			}
			term = term.trim();
			if (term.length() == 0) {
				continue;
			}
			// Keyword terms return at once with a single entry, ignoring later terms, earlier
			// matches and the installed-package scan.
			if (term.equalsIgnoreCase("wifi")) {
				AppsVO app = new AppsVO();
				app.setTitle(term);
				app.setClassname(Settings.ACTION_WIFI_SETTINGS);
				app.setAppContains(true);
				app.setSystemApp(true);
				apps.add(app);
				return apps;
			} else if (term.equalsIgnoreCase("bluetooth")) {
				AppsVO app = new AppsVO();
				app.setTitle(term);
				app.setClassname(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
				app.setAppContains(true);
				app.setSystemApp(true);
				apps.add(app);
				return apps;
			} else if (term.equalsIgnoreCase("wlan")
					|| term.equalsIgnoreCase("wireless")) {
				AppsVO app = new AppsVO();
				// Both spellings get the title "wlan" so handleResults recognises the entry and
				// opens wireless settings.
				app.setTitle("wlan");
				app.setClassname(android.provider.Settings.ACTION_WIFI_SETTINGS);
				app.setAppContains(true);
				app.setSystemApp(true);
				apps.add(app);
				return apps;
			} else if (term.toLowerCase().startsWith("class:")) {
				// The last '#' separates target and title, and terms with no '#' or a leading '#'
				// are dropped; "class:com.foo.mail#Mail" gives the package "com.foo.mail" and the
				// title "Mail".
				int hostsep = term.lastIndexOf("#");
				if (hostsep > 0) {
					String name = term.substring(hostsep + 1);
					String packagename = term.substring(0, hostsep).substring("class:".length());
					// packagename is never null here; an empty one, as in "class:#Mail", queues
					// the name for matching against installed labels.
					if (packagename != null&& packagename.trim().length() > 0) {
						AppsVO app = new AppsVO();
						app.setTitle(name);
						app.setClassname(packagename.trim());
						app.setAppContains(true);
						app.setSystemApp(false);
						apps.add(app);
					} else {
						Map<String, String> node = new HashMap<String, String>();
						node.put("name", name);
						node.put("class", packagename);
						pkgNames.add(node);
					}
				}
			} else if (term.toLowerCase().startsWith("http:")) {
				int hostsep = term.lastIndexOf("#");
				if (hostsep > 0) {
					String name = term.substring(hostsep + 1);
					String link = term.substring(0, hostsep).substring("http:".length());
					if (!link.equals("")) {
						AppsVO app = new AppsVO();
						app.setTitle(name);
						app.setLink(link);
						app.setAppContains(false);
						apps.add(app);
					}
				}
			} else if (term.toLowerCase().startsWith("system:")) {
				int hostsep = term.lastIndexOf("#");
				if (hostsep > 0) {
					String name = term.substring(hostsep + 1);
					// Parsed the same way as class:, but the entry is marked as a system app.
					String packagename = term.substring(0, hostsep).substring("system:".length());
					if (packagename != null && packagename.trim().length() > 0) {
						AppsVO app = new AppsVO();
						app.setTitle(name);
						app.setClassname(packagename.trim());
						app.setAppContains(true);
						app.setSystemApp(true);
						apps.add(app);
					} else {
						Map<String, String> node = new HashMap<String, String>();
						node.put("name", name);
						node.put("class", packagename);
						pkgNames.add(node);
					}
				}
			} else if (term.toLowerCase().startsWith("content:")) {
				int hostsep = term.lastIndexOf("#");
				if (hostsep > 0) {
					String name = term.substring(hostsep + 1);
					String packagename = term.substring(0, hostsep);
					if (packagename != null && packagename.trim().length() > 0) {
						AppsVO app = new AppsVO();
						app.setTitle(name);
						app.setClassname(packagename.trim());
						app.setAppContains(true);
						app.setContent(true);
						apps.add(app);
					}
				}
			}
		}
		// 遍历已安装应用，按包名或应用名称匹配，包括系统应用
		List<PackageInfo> packs = activity.getPackageManager().getInstalledPackages(0);

		int packsSize = packs.size();
		String halo = HaloUtils.getStringResource(activity, R.string.app_name);
		for (int p = 0; p < packsSize; p++) {
			PackageInfo pack = packs.get(p);
			String pkgTitle = pack.applicationInfo.loadLabel(activity.getPackageManager()).toString();
			// 判断title是否为null,避免出现显示空白项
			if (pkgTitle == null || pkgTitle.trim().length() == 0) {
				continue;
			}
			// This app's own label is skipped so it never launches itself.
			if (pkgTitle.equals(halo)) {
				continue;
			}
			if (pack.packageName == null
					|| pack.packageName.trim().length() == 0) {
				continue;
			}
			// The first launchable match breaks out of the node loop, so each package is added at
			// most once in this pass.
			for (Map<String, String> node : pkgNames) {
				// Queued nodes always hold an empty class, and packages with blank names were
				// skipped above, so in practice only the label test below can match.
				if (pack.packageName.equals((node.get("class")))) {
					if (activity.getPackageManager().getLaunchIntentForPackage(pack.packageName) != null) {
						AppsVO app = new AppsVO();
						app.setTitle(pkgTitle);
						app.setClassname(pack.packageName.trim());
						app.setIcon(pack.applicationInfo.loadIcon(activity.getPackageManager()));
						app.setAppContains(true);
						apps.add(app);
						break;
					}
					// A package that matches by class but has no launch intent moves on to the
					// next node.
					continue;
				}
				// An empty name, from a term like "class:#", is contained in every label, so every
				// launchable app is added.
				if (pkgTitle.contains((node.get("name")))) {
					if (activity.getPackageManager().getLaunchIntentForPackage(
							pack.packageName) != null) {
						AppsVO app = new AppsVO();
						app.setTitle(pkgTitle);
						app.setClassname(pack.packageName.trim());
						app.setIcon(pack.applicationInfo.loadIcon(activity.getPackageManager()));
						app.setAppContains(true);
						apps.add(app);
						break;
					}
				}
			}
		}
		// apps is never null here, and any entry from the terms or the scan takes precedence over
		// the fuzzy search.
		if (apps != null && apps.size() != 0) {
			pkgNames.clear(); // 清空内存
			return apps;
		} else {
			apps = new ArrayList<AppsVO>();
			// 如果没有该程序，那么就开始模糊搜索
			matchInstalledApps(query, apps, packs);
			if (apps.size() > 0)
				return apps;
		}
		return apps;
	}

	@SuppressWarnings("deprecation")
	protected void handleResults(List<AppsVO> apps) {
		try {
			if (apps != null && apps.size() > 0) {
				if (apps.size() >= 1) {
					AppsVO vo = apps.get(0);
					// A first entry titled wlan or wifi, ignoring case, opens the wireless
					// settings screen directly instead of going through launchApp.
					if (vo.getTitle().equalsIgnoreCase("wlan")|| vo.getTitle().equalsIgnoreCase("wifi")) {
						Intent wifiIntent = null;
						// Above API 10 the public wireless-settings action is used; older versions
						// name the settings component explicitly.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
							wifiIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
						} else {
							wifiIntent = new Intent();
							ComponentName comp = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
							wifiIntent.setComponent(comp);
							wifiIntent.setAction("android.intent.action.VIEW");
						}
						activity.startActivity(wifiIntent);
						NormalResultVO resVo = new NormalResultVO("open wlan","NORMAL");
						callback.onResult(resVo);
					} else {
						launchApp(vo);
					}
				} else {
					String searchAppMsg = HaloUtils.getStringResource(activity, R.string.findappssuccessmsg);
					String successMsg = searchAppMsg.replace("number", String.valueOf(apps.size()));
				}
			} else {
				if (apps != null && apps.size() > 0) {
					apps.clear();
				}
				String successMsg = HaloUtils.getStringResource(activity, R.string.applicationNoExists);
				// Null or empty results start the web app search. AppListTask ignores the empty
				// array and reads query from this task, and AppSearchCallback reports through
				// callback.
				new AppListTask(this,new AppSearchCallback(this)).execute(new String[0]);
			}
		} catch (Exception e) {
			// Exceptions are only printed, so in that case callback receives nothing.
			e.printStackTrace();
		}
	}

	public List<SearchAppsVO> toSearchApps(List<HaloApkEnVo> apks){
		// Copies each web record's title, its getIcon_72 image and its market URL into a
		// SearchAppsVO; an empty input gives an empty list.
		List<SearchAppsVO> searchApps = new ArrayList<SearchAppsVO>();
		for (HaloApkEnVo apk : apks) {
			SearchAppsVO sav = new SearchAppsVO();
			sav.setAppName(apk.getTitle());
			sav.setAppImg(apk.getIcon_72());
			sav.setAppUrl(apk.getMarket_url());
			searchApps.add(sav);
		}
		return searchApps;
	}

	protected void publishUpdate(String... values){
		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast requires execute to be given an actual String array with the query first; plain
		// varargs passed to this raw AsyncTask arrive as Object[] and fail the cast.
		return searchApps((String[])params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onCancelled()
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		handleResults((List<AppsVO>) result);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onProgressUpdate(java.lang.Object[])
	 */
	@Override
	protected void onProgressUpdate(Object... values) {
		// The same String[] cast applies to progress values; publishUpdate only forwards them to
		// the base class.
		publishUpdate((String[])values);
	}
	
	
	
}

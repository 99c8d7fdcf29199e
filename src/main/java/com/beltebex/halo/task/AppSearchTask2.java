/*
 * Searches installed apps for a spoken or typed command and launches the best match, falling back
 * to an online app-store search when nothing is found. doInBackground parses the '|'-separated
 * command in searchApps. That yields direct entries for settings, classes, links and content URIs,
 * or it matches installed package labels, trying shorter pieces of the title as needed.
 * onPostExecute hands the list to showResults, which acts on the first entry through launchApp or
 * the wireless settings screen. With no match it starts WebAppSearchTask, whose results
 * AppSearchCallback turns into a result for the listener or the search screen.
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import com.beltebex.halo.R;
import com.beltebex.halo.data.StringWindows;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.app.AppsVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.model.result.OpenWebResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppSearchTask2 extends AsyncTask {
    /**
     * host, activity, keyword and callback are package-private so that AppSearchCallback can read
     * them once the web search finishes.
     */
    PlaybackController host;
    Activity activity;
    String keyword;
    /**
     * Set by searchApps on the background thread and read by showResults on the UI thread;
     * AsyncTask runs onPostExecute only after doInBackground returns, so showResults sees the
     * tokens from the same run.
     */
    private String[] queries;
    /**
     * Null when the task is built with the three-argument constructor; AppSearchCallback then
     * opens the search screen itself.
     */
    ResultListener callback;

    public AppSearchTask2(Activity activity, PlaybackController host, String keyword) {
        this.host = host;
        this.activity = activity;
        this.keyword = keyword;
    }

    public AppSearchTask2(Activity activity, PlaybackController host, String keyword, ResultListener callback) {
        this.host = host;
        this.activity = activity;
        this.keyword = keyword;
        this.callback = callback;
    }

    /**
     * Only switches Wi-Fi on when it is off; no settings screen is opened.
     */
    private void enableWifi() {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        if (!wifi.isWifiEnabled()) {
            wifi.setWifiEnabled(true);
        }
    }

    /**
     * Starts the chosen entry, or for a non-installed entry passes its link on as an open-web
     * result, then reports a message result to the listener naming the app.
     */
    private void launchApp(AppsVO app) {
        String startMsg = app.getTitle().replace("打开", "");
        if (app.isAppContains()) {
            String msg = HaloUtils.getStringResource(activity, R.string.loadappmessage);
            msg = msg + "\"" + app.getTitle() + "\"";

            try {
                // Content entries keep their full "content:" text as classname, so it is parsed
                // here as the intent's data URI.
                if (app.isContent()) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(app.getClassname()));
                    activity.startActivity(intent);
                } else if (activity.getPackageManager().getLaunchIntentForPackage(app.getClassname()) != null) {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(app.getClassname());
                    intent.setAction(Intent.ACTION_VIEW);
                    activity.startActivity(intent);
                } else {
                    // Otherwise the classname is taken as an intent action; the Wi-Fi and
                    // Bluetooth settings actions are handled by the helpers instead of being
                    // started.
                    Intent intent = new Intent();

                    if (app.getClassname().equals(Settings.ACTION_WIFI_SETTINGS)) {
                        enableWifi();
                    } else if (app.getClassname().equals(Settings.ACTION_BLUETOOTH_SETTINGS)) {
                        openBluetoothSettings();
                    } else {
                        intent.setAction(app.getClassname());
                        activity.startActivity(intent);
                    }
                }

            } catch (Exception e) {
                // Any failure, such as no activity matching the intent, swaps the message for the
                // cannot-start text naming the app; the result is still sent below.
                e.printStackTrace();
                msg = HaloUtils.getStringResource(activity, R.string.txt_cannot_start_title);
                msg += app.getTitle() + HaloUtils.getStringResource(activity, R.string.txt_change_another_app);
            }

            NormalResultVO result = new NormalResultVO(msg, "NORMAL");
            callback.onResult(result);

        } else {
            // Entries from an "http:" token are not app launches: their link goes to the listener
            // as an open-web result.
            String url = app.getLink();
            OpenWebResultVO result = new OpenWebResultVO("", "uOpenWeb", "", url);
            callback.onResult(result);
        }

        // When exactly one semantic answer is held, the host activity is closed with the slide
        // transition after the launch.
        if (AppState.semanticAnswers.size() == 1) {
            activity.finish();
            activity.overridePendingTransition(R.anim.in_from_left, R.anim.in_from_right);
        }
    }

    /**
     * Adds every installed package whose label contains str, ignoring case, and that has a launch
     * intent; for str "mail" a label "Gmail" matches. Nothing is removed from apps, so repeated
     * calls accumulate and a package can be added once per matching str.
     */
    private void matchInstalledApps(String str, List<AppsVO> apps, List<PackageInfo> packages) {
        for (PackageInfo p : packages) {
            String name = p.applicationInfo.loadLabel(activity.getPackageManager()).toString();
            if (name != null && name.toUpperCase().contains(str.toUpperCase())) {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(p.packageName);

                if (intent == null) continue;

                AppsVO vo = new AppsVO();
                vo.setTitle(name);
                vo.setClassname(p.packageName.trim());
                vo.setIcon(p.applicationInfo.loadIcon(activity.getPackageManager()));
                vo.setAppContains(true);

                apps.add(vo);
            }
        }
    }

    /**
     * Runs matchInstalledApps once per window; the caller checks apps afterwards to decide whether
     * to try shorter windows.
     */
    private void matchByKeywords(List<AppsVO> apps, List<PackageInfo> packages, Set<String> set) {
        for (String str : set) {
            matchInstalledApps(str, apps, packages);
        }
    }

    /**
     * On a device with no Bluetooth adapter only a toast is shown; otherwise
     * HaloUtils.openSettings is called.
     */
    private void openBluetoothSettings() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            HaloUtils.showToast(activity, "没有蓝牙设备");

        } else {
            HaloUtils.openSettings(activity);
        }
    }

    /**
     * Returns null for a null or blank title. Settings keywords return at once with a single
     * entry. Prefixed tokens give direct entries, or name entries that are matched against
     * installed packages. If nothing is found, it matches labels against the whole title, then
     * against windows of 4, 3 and 2 characters.
     */
    protected List<AppsVO> searchApps(final String... params) {
        final String appTitle = params[0];
        if (appTitle == null || appTitle.trim().length() == 0) {
            return null;
        }
        String[] ids = appTitle.split("\\|");
        // Kept so showResults can build the web query word from the first token when nothing
        // matches.
        queries = ids;
        List<AppsVO> vos = new ArrayList<AppsVO>();
        Map<String, String> newEntry = null;
        List<Map<String, String>> nameEntries = new ArrayList<Map<String, String>>();
        for (String id : ids) {
            if (id == null) continue;

            String ops = id.trim();
            if (ops.length() == 0) continue;

            // Each of the three keyword checks returns on the first token that hits, skipping
            // every later token and the package scan; the test for "wifi" is case-sensitive.
            if (ops.contains("wifi")) {
                AppsVO app = new AppsVO();
                app.setTitle(ops);
                app.setClassname(Settings.ACTION_WIFI_SETTINGS);
                app.setAppContains(true);
                app.setSystemApp(true);
                vos.add(app);
                return vos;
            } else if (ops.contains("蓝牙")) {
                AppsVO app = new AppsVO();
                app.setTitle(ops);
                app.setClassname(Settings.ACTION_BLUETOOTH_SETTINGS);
                app.setAppContains(true);
                app.setSystemApp(true);
                vos.add(app);
                return vos;
            } else if (ops.contains("wlan") || ops.contains("WLAN") || ops.contains("无线")) {
                AppsVO app = new AppsVO();
                app.setTitle("wlan");
                app.setClassname(Settings.ACTION_WIFI_SETTINGS);
                app.setAppContains(true);
                app.setSystemApp(true);
                vos.add(app);
                return vos;
            } else if (ops.toLowerCase().startsWith("class:")) {
                int pos = ops.lastIndexOf("#");
                if (pos > 0) {
                    String name = ops.substring(pos + 1);
                    String clazz = ops.substring(0, pos).substring("class:".length());
                    if (clazz == null || clazz.trim().length() <= 0) {
                        newEntry = new HashMap<String, String>();
                        newEntry.put("name", name);
                        newEntry.put("class", clazz);
                        nameEntries.add(newEntry);
                    } else {
                        AppsVO app = new AppsVO();
                        app.setTitle(name);
                        app.setClassname(clazz.trim());
                        app.setAppContains(true);
                        app.setSystemApp(false);
                        vos.add(app);
                    }
                }

            } else if (ops.toLowerCase().startsWith("http:")) {
                int pos = ops.lastIndexOf("#");
                if (pos > 0) {
                    String name = ops.substring(pos + 1);
                    String url = ops.substring(0, pos).substring("http:".length());
                    if (!url.equals("")) {
                        AppsVO app = new AppsVO();
                        app.setTitle(name);
                        app.setLink(url);
                        app.setAppContains(false);
                        vos.add(app);
                    }
                }

            } else if (ops.toLowerCase().startsWith("system:")) {
                int pos = ops.lastIndexOf("#");
                if (pos > 0) {
                    String name = ops.substring(pos + 1);
                    String clazz = ops.substring(0, pos).substring("system:".length());
                    if (clazz == null || clazz.trim().length() <= 0) {
                        newEntry = new HashMap<String, String>();
                        newEntry.put("name", name);
                        newEntry.put("class", clazz);
                        nameEntries.add(newEntry);
                    } else {
                        AppsVO app = new AppsVO();
                        app.setTitle(name);
                        app.setClassname(clazz.trim());
                        app.setAppContains(true);
                        app.setSystemApp(true);
                        vos.add(app);
                    }
                }

            } else if (ops.toLowerCase().startsWith("content:")) {
                int pos = ops.lastIndexOf("#");
                if (pos > 0) {
                    String name = ops.substring(pos + 1);
                    String url = ops.substring(0, pos);
                    if (url != null && url.trim().length() > 0) {
                        AppsVO app = new AppsVO();
                        app.setTitle(name);
                        app.setClassname(url.trim());
                        app.setAppContains(true);
                        app.setContent(true);
                        vos.add(app);
                    }
                }
            }
        }

        // The installed packages are fetched once and reused by every fallback match below.
        List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);

        // Packages whose label equals this app's own name are skipped in the name-entry scan.
        String appName = HaloUtils.getStringResource(activity, R.string.app_name);

        for (PackageInfo p : packages) {
            String name = p.applicationInfo.loadLabel(activity.getPackageManager()).toString();
            if (name == null || name.trim().length() == 0) continue;
            if (name.equals(appName)) continue;

            if (p.packageName == null || p.packageName.trim().length() == 0) continue;

            // Each package is added at most once here: the loop breaks on the first name entry it
            // matches, by package name or by label substring. A package without a launch intent
            // moves on to the next entry instead.
            for (Map<String, String> nameEntry : nameEntries) {
                if (p.packageName.equals(nameEntry.get("class"))) {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(p.packageName);

                    if (intent == null) continue;

                    AppsVO app = new AppsVO();
                    app.setTitle(name);
                    app.setClassname(p.packageName.trim());
                    app.setIcon(p.applicationInfo.loadIcon(activity.getPackageManager()));
                    app.setAppContains(true);

                    vos.add(app);
                    break;
                }

                if (name.contains(nameEntry.get("name"))) {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(p.packageName);

                    if (intent == null) continue;

                    AppsVO app = new AppsVO();
                    app.setTitle(name);
                    app.setClassname(p.packageName.trim());
                    app.setIcon(p.applicationInfo.loadIcon(activity.getPackageManager()));
                    app.setAppContains(true);

                    vos.add(app);
                    break;
                }
            }
        }

        // Any direct or name-matched entry ends the search here; the label fallbacks run only when
        // vos is empty.
        if (vos != null && vos.size() != 0) {
            nameEntries.clear();
            return vos;

        } else {
            vos = new ArrayList<AppsVO>();
            // First fallback: the whole raw title, separators and prefixes included, as one
            // case-insensitive label substring.
            matchInstalledApps(appTitle, vos, packages);
            if (vos.size() > 0) {
                return vos;
            }

            String newAppTitle = appTitle;
            // Only the text after the first '#' is windowed; for "class:#Mail" that is "Mail".
            if (newAppTitle.contains("#")) {
                newAppTitle = newAppTitle.substring(newAppTitle.indexOf("#") + 1, newAppTitle.length());
            }

            // Fall back to matching ever shorter pieces of the title
            Set<String> windows4 = StringWindows.splitIntoWindows(newAppTitle, 4);
            Set<String> windows3 = StringWindows.splitIntoWindows(newAppTitle, 3);
            Set<String> windows2 = StringWindows.splitIntoWindows(newAppTitle, 2);

            // Larger windows are tried first and the first size that yields any match wins; the
            // 2-character results are returned even when empty.
            matchByKeywords(vos, packages, windows4);
            if (vos.size() > 0) {
                return vos;
            }

            matchByKeywords(vos, packages, windows3);
            if (vos.size() > 0) {
                return vos;
            }

            matchByKeywords(vos, packages, windows2);

            return vos;
        }
    }

    /**
     * Runs on the UI thread with the result of searchApps, and only the first app is acted on.
     * With no apps, it derives a query word from the first token and starts a web app-store
     * search, whose results reach AppSearchCallback. Exceptions are printed and swallowed.
     */
    protected void showResults(List<AppsVO> apps) {
        try {
            if (apps == null || apps.size() <= 0) {
                if (apps != null && apps.size() > 0) {
                    apps.clear();
                }

                String msg = HaloUtils.getStringResource(activity, R.string.applicationNoExists);

                String word = "";
                // For a blank title searchApps returns before setting queries, so word stays
                // empty.
                if (queries != null && queries.length > 0) {
                    word = queries[0];
                    // With a '#' after the first character, the word is the text after the first
                    // '#' with every '#' and ':' removed, so "class:com.x#Mail" gives "Mail".
                    // Without one, the whole first token is used.
                    if (word.indexOf("#") > 0) {
                        word = word.substring(word.indexOf("#"));
                        word = word.replace("#", "");
                        word = word.replace(":", "");
                    }
                }

                // No installed app matched: search the online app store instead
                String url = "http://apk.gfan.com/Aspx/UserApp/";
                // URLEncoder with UTF-8 turns spaces into '+' and non-ASCII characters into
                // percent escapes before the word goes into the path.
                url = url + URLEncoder.encode(word, "UTF-8");
                url = url + "-1-1.shtml";
                System.out.println("url===>" + url);
                // The web search runs as its own AsyncTask; AppSearchCallback reads this task's
                // activity, host, keyword and callback when it finishes.
                new WebAppSearchTask(this, new AppSearchCallback(this)).execute(new String[]{url});

            } else if (apps.size() >= 1) {
                AppsVO app = apps.get(0);
                // The "wlan" entry opens the wireless settings screen directly and, unlike
                // launchApp, reports nothing to the listener.
                if (app.getTitle().equals("wlan")) {
                    Intent intent;
                    // Above API level 10 the public settings action is used; older releases get an
                    // explicit component in the system settings package.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction(Intent.ACTION_VIEW);
                    }
                    activity.startActivity(intent);
                } else {
                    launchApp(app);
                }

            } else {
                String msg = HaloUtils.getStringResource(activity, R.string.findappssuccessmsg).replace("number", String.valueOf(apps.size()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the base onProgressUpdate, which does nothing by default.
     */
    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected Object doInBackground(Object... objects) {
        return searchApps((String[]) objects);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object o) {
        // Runs on the UI thread, so showResults may start activities and notify the listener.
        showResults((List<AppsVO>) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // Progress values must also arrive as a String[] for this cast to succeed.
        updateProgress((String[]) values);
    }
}

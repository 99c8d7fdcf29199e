/*
 * Searches off the UI thread for the apps, links or content named in an answer string, then
 * launches or announces the result. The single String parameter holds |-separated entries, each
 * ending in #title. searchApps turns these entries into AppsVO results; for class or system
 * entries that name no package, it scans installed apps by label. showResults runs on the UI
 * thread when the search ends: a single result is opened directly, while several results or none
 * are only announced through TaskStarter.
 */
package com.beltebex.halo.task;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.data.TaskStarter;
import com.beltebex.halo.model.app.AppsVO;
import com.beltebex.halo.util.HaloUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppSearchTask extends AsyncTask {

    private SearchActivity activity;
    private LinearLayout containerLayout;
    private ScrollView scrollView;
    /**
     * Overwritten with the split entries on every search.
     */
    private String[] entries;
    private Handler handler;

    public AppSearchTask(SearchActivity activity,
                         LinearLayout containerLayout,
                         ScrollView scrollView,
                         Handler handler) {
        this.activity = activity;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
        this.handler = handler;
    }

    /**
     * Entry formats (prefix case ignored): class:<package>#<title>, system:<package>#<title>,
     * http:<rest>#<title> and content:<uri>#<title>. The title is the text after the last #.
     * Entries whose # is missing or comes first are skipped, as are blank or unknown entries. A
     * null or blank query returns null, which showResults reports as no app found.
     */
    @SuppressWarnings("unchecked")
    protected List<AppsVO> searchApps(final String... params) {
        String rawQuery = params[0];
        if (rawQuery == null || rawQuery.trim().length() == 0) {
            return null;
        }
        entries = rawQuery.split("\\|");
        List<Map<String, Object>> queryHints = new ArrayList<>();
        List<AppsVO> results = new ArrayList<>();
        for (String entryValue : entries) {
            if (entryValue == null) {
                continue;
            }
            String trimmed = entryValue.trim();
            if (trimmed.length() == 0) {
                continue;
            }
            // Example: class:pkg.name#Mail gives title Mail and classname pkg.name; the system:
            // form also marks the result as a system app.
            if (trimmed.toLowerCase().startsWith("class:") || trimmed.toLowerCase().startsWith("system:")) {
                int splitIndex = trimmed.lastIndexOf("#");
                if (splitIndex > 0) {
                    String title = trimmed.substring(splitIndex + 1);
                    String prefix = trimmed.toLowerCase().startsWith("class:") ? "class:" : "system:";
                    String classPart = trimmed.substring(0, splitIndex).substring(prefix.length());
                    if (classPart != null && classPart.trim().length() > 0) {
                        AppsVO vo = new AppsVO();
                        vo.setTitle(title);
                        vo.setClassname(classPart.trim());
                        vo.setAppContains(true);
                        vo.setSystemApp(prefix.equalsIgnoreCase("system:"));
                        results.add(vo);
                    } else {
                        Map<String, Object> hint = new HashMap<>();
                        hint.put("name", title);
                        hint.put("class", classPart);
                        queryHints.add(hint);
                    }
                }
            } else if (trimmed.toLowerCase().startsWith("http:")) {
                int splitIndex = trimmed.lastIndexOf("#");
                if (splitIndex > 0) {
                    String title = trimmed.substring(splitIndex + 1);
                    String url = trimmed.substring(0, splitIndex).substring("http:".length());
                    if (!url.equals("")) {
                        AppsVO vo = new AppsVO();
                        vo.setTitle(title);
                        vo.setLink(url);
                        vo.setAppContains(false);
                        results.add(vo);
                    }
                }
            } else if (trimmed.toLowerCase().startsWith("content:")) {
                int splitIndex = trimmed.lastIndexOf("#");
                if (splitIndex > 0) {
                    String title = trimmed.substring(splitIndex + 1);
                    // Unlike the class branch, this keeps the content: prefix, so the classname is
                    // the full URI that showResults parses.
                    String value = trimmed.substring(0, splitIndex);
                    if (value != null && value.trim().length() > 0) {
                        AppsVO vo = new AppsVO();
                        vo.setTitle(title);
                        vo.setClassname(value.trim());
                        vo.setAppContains(true);
                        vo.setContent(true);
                        results.add(vo);
                    }
                }
            }
        }
        // Without hints, the installed-package scan is skipped entirely.
        if (queryHints.size() == 0) {
            return results;
        }
        // The scan skips apps with a blank label or package name, and skips this app itself,
        // identified by its app_name label.
        List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
        String appName = HaloUtils.getStringResource(activity, R.string.app_name);
        for (PackageInfo packageInfo : packages) {
            String label = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
            if (label == null || label.trim().length() == 0) {
                continue;
            }
            if (label.equals(appName)) {
                continue;
            }
            if (packageInfo.packageName == null || packageInfo.packageName.trim().length() == 0) {
                continue;
            }
            // Each package is added at most once, because the first hint that yields a launch
            // intent ends the hint loop; packages with no launch intent are never added.
            for (Map<String, Object> info : queryHints) {
                if (packageInfo.packageName.equals(info.get("class"))) {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
                    if (intent != null) {
                        AppsVO vo = new AppsVO();
                        vo.setTitle(label);
                        vo.setClassname(packageInfo.packageName.trim());
                        vo.setIcon(packageInfo.applicationInfo.loadIcon(activity.getPackageManager()));
                        vo.setAppContains(true);
                        results.add(vo);
                        break;
                    }
                    continue;
                }
                // This is a substring test, so a hint named Mail picks up every launchable app
                // whose label contains Mail.
                if (label.contains(info.get("name").toString())) {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
                    if (intent != null) {
                        AppsVO vo = new AppsVO();
                        vo.setTitle(label);
                        vo.setClassname(packageInfo.packageName.trim());
                        vo.setIcon(packageInfo.applicationInfo.loadIcon(activity.getPackageManager()));
                        vo.setAppContains(true);
                        results.add(vo);
                        break;
                    }
                }
            }
        }
        // Hints belong to a single call and are cleared before returning.
        queryHints.clear();
        return results;
    }

    protected void showResults(List<AppsVO> results) {
        try {
            if (results != null && results.size() > 0) {
                if (results.size() == 1) {
                    AppsVO vo = results.get(0);
                    if (vo.isAppContains()) {
                        String message = HaloUtils.getStringResource(activity, R.string.loadappmessage);
                        message += "\"" + vo.getTitle() + "\"";
                        try {
                            // The intent is chosen in order: a content result opens its URI, a
                            // package with a launch intent is started with ACTION_VIEW, and any
                            // other classname is used as an intent action string.
                            Intent launchIntent = null;
                            if (vo.isContent()) {
                                launchIntent = new Intent();
                                launchIntent.setData(Uri.parse(vo.getClassname()));
                            } else if (activity.getPackageManager().getLaunchIntentForPackage(vo.getClassname()) != null) {
                                launchIntent = activity.getPackageManager().getLaunchIntentForPackage(vo.getClassname());
                                launchIntent.setAction(Intent.ACTION_VIEW);
                            } else {
                                launchIntent = new Intent();
                                launchIntent.setAction(vo.getClassname());
                            }
                            activity.startActivity(launchIntent);
                            // The loading message is announced only after startActivity succeeds;
                            // on failure, the catch announces that the app cannot start and
                            // suggests another.
                            TaskStarter.startTaskWithoutHandler(message, activity, activity.onViewsReady());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            String unable = HaloUtils.getStringResource(activity, R.string.txt_cannot_start);
                            unable += "'" + vo.getTitle() + "'";
                            unable += HaloUtils.getStringResource(activity, R.string.txt_change_another);
                            TaskStarter.startTaskWithoutHandler(unable, activity, activity.onViewsReady());
                        }
                    } else {
                        // The URL is rebuilt by putting http: back in front; a failure here falls
                        // to the outer catch and is only printed, with no announcement.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http:" + vo.getLink())));
                    }
                } else {
                    // With several results nothing is launched; the word number in the message is
                    // replaced by the count, for example 3.
                    TaskStarter.startTaskWithoutHandler(
                            HaloUtils.getStringResource(activity, R.string.findappssuccessmsg).replace("number", String.valueOf(results.size())),
                            activity,
                            activity.onViewsReady());
                }
            } else {
                TaskStarter.startTaskWithoutHandler(
                        HaloUtils.getStringResource(activity, R.string.applicationNoExists),
                        activity,
                        activity.onViewsReady());
            }
            if (results != null && results.size() > 0) {
                results.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes progress on to the base AsyncTask handler, and does nothing else with it.
     */
    protected void reportProgress(String... params) {
        super.onProgressUpdate(params);
    }

    /**
     * The caller must pass an actual String[] to execute; on this raw task, a plain argument list
     * becomes an Object[] and the cast throws.
     */
    @Override
    protected Object doInBackground(Object... params) {
        return searchApps((String[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object object) {
        showResults((List<AppsVO>) object);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... params) {
        reportProgress((String[]) params);
    }
}

/*
 * Finds installed apps whose labels contain any of the requested names and, on the UI thread, acts
 * on the match count: none gives a "not installed" answer, exactly one opens the system uninstall
 * screen for that package, and several become a list result. Answers go to the ResultListener when
 * one was given, otherwise to the result screen through SearchNavigator. Matching runs in the
 * background and loads every installed package and its label for each requested name.
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;

import com.beltebex.halo.R;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.model.app.AppsVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.model.result.UnistallAppResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

import java.util.ArrayList;
import java.util.List;

public class UninstallAppTask extends AsyncTask<String, String, List<AppsVO>> {

    private PlaybackController view;
    private String action;
    private Activity activity;
    private String title;

    private ResultListener callback;

    /**
     * Set in doInBackground from the "|"-separated names and read only within that method.
     */
    private String[] parts;

    public UninstallAppTask(Activity activity, PlaybackController view, String action,
            String title) {
        super();
        this.activity = activity;
        this.view = view;
        this.action = action;
        this.title = title;
    }

    public UninstallAppTask(Activity activity, PlaybackController view, String action,
            String title, ResultListener callback) {
        super();
        this.activity = activity;
        this.view = view;
        this.action = action;
        this.title = title;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<AppsVO> doInBackground(String... params) {

        // params[0] holds the app names separated by "|", e.g. "Map|Camera"; null or blank returns
        // null, which onPostExecute treats the same as no match.
        String appNames = params[0];

        if (appNames == null || appNames.trim().length() == 0) {
            return null;
        }
        List<AppsVO> list = new ArrayList<AppsVO>();
        List<String> addedPackages = new ArrayList<String>();
        // The pipe is escaped because split takes a regular expression; empty pieces such as the
        // middle one in "Map||Camera" are skipped below.
        parts = appNames.split("\\|");
        for (String appName : parts) {
            if (appName == null || appName.length() == 0)
                continue;
            // The package list and this app's own label are fetched again for each requested name.
            List<PackageInfo> packinfos = activity.getPackageManager()
                    .getInstalledPackages(0);
            // remove itself from app
            String notThisAppName = HaloUtils.getStringResource(activity,
                    R.string.app_name);
            for (PackageInfo info : packinfos) {
                // by comparing name
                CharSequence lab = info.applicationInfo.loadLabel(activity
                        .getPackageManager());
                String label = lab.toString();
                // Apps without a visible label cannot match any name and are skipped.
                if (label == null || label.trim().length() == 0) {
                    continue;
                }
                // Substring match on labels, excluding this app by its own label. One app matching
                // two names is added only once, e.g. "Map|Maps" both match "Maps", and counts as
                // one result.
                if (!label.equals(notThisAppName) && label.contains(appName)
                        && !addedPackages.contains(info.packageName.trim())) {
                    // find one
                    AppsVO appVO = new AppsVO();
                    appVO.setTitle(label);
                    // The package name is stored in the class name field; onPostExecute reads it
                    // back to build the package: URI.
                    appVO.setClassname(info.packageName.trim());
                    list.add(appVO);
                    addedPackages.add(info.packageName.trim());
                }
            }
        }
        return list;
    }

    @Override
    protected void onProgressUpdate(String... value) {
        super.onProgressUpdate(value);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(final List<AppsVO> apps) {

        // null and empty both mean no match, answered as a NORMAL result carrying the "not
        // installed" text.
        if (apps == null || apps.size() == 0) {

            String noMatchingApp = HaloUtils.getStringResource(activity,
                    R.string.appNotInstall);
            NormalResultVO result = new NormalResultVO(noMatchingApp,
                    "NORMAL");

            if (callback != null) {
                callback.onResult(result);
            } else {
                SearchNavigator.launchSearchActivity(activity, view, true, result, "NORMAL",
                        noMatchingApp, title);
            }

        } else {

            // A single match goes straight to the system uninstall screen through ACTION_DELETE,
            // e.g. with the URI package:com.example.maps.
            if (apps.size() == 1) {
                // A failure to start the intent is only printed; the listener still gets
                // onRawResult(null) in finally, whether or not the activity started.
                try {
                    String packageName = apps.get(0).getClassname();
                    Uri packageURI = Uri.parse("package:" + packageName);
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,
                            packageURI);
                    activity.startActivity(uninstallIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (callback != null) {
                        callback.onRawResult(null);
                    }
                }
            } else {

                // The answer joins two strings with the count between them, e.g. with three
                // matches: title text + "3" + count text.
                String answer = HaloUtils.getStringResource(activity,
                        R.string.txt_find_result_from_web_title)
                        + apps.size()
                        + HaloUtils.getStringResource(activity,
                                R.string.txt_find_result_app_num);

                UnistallAppResultVO result = new UnistallAppResultVO(answer, action, apps);

                if (callback != null) {
                    callback.onResult(result);
                } else {
                    SearchNavigator.launchSearchActivity(activity, view, true, result,
                            action, answer, title);
                }
            }
        }
    }
}

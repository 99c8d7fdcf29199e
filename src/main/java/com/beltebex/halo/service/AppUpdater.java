package com.beltebex.halo.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.beltebex.halo.R;
import com.beltebex.halo.data.DownloadLauncher;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.semantic.HttpClient2;
import com.beltebex.halo.util.HaloUtils;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

/**
 * Version check: reads the version XML (VERSIONCODE, VERSIONNAME, APKURL and the two change logs,
 * see VersionXmlParser) on a worker thread and, when its VERSIONCODE is newer than the installed
 * versionCode, offers the update in a dialog. Accepting downloads the APK through
 * UWMLDownloadService.
 */
public class AppUpdater {

    private final String versionUrl;
    private final Activity activity;

    public AppUpdater(String versionUrl, Activity activity) {
        this.versionUrl = versionUrl;
        this.activity = activity;
    }

    /** The installed app's version name, "" when it cannot be read. */
    public static String getCurrentVersionName(Activity activity) {
        PackageInfo info = packageInfo(activity);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void startVersionCheck() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkVersion();
            }
        }).start();
    }

    private void checkVersion() {
        try {
            String xml = HttpClient2.fetch(versionUrl);
            final HashMap<String, String> version = new VersionXmlParser()
                    .parseVersionXml(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            PackageInfo installed = packageInfo(activity);
            if (version != null && installed != null
                    && Integer.parseInt(version.get("versionCode")) > installed.versionCode) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        offerUpdate(version);
                    }
                });
            }
        } catch (Exception e) {
            // No answer or an unreadable file: the installed version is kept without a word.
            e.printStackTrace();
        }
    }

    /** The change log is the Chinese one in Chinese mode (englishMode), else the English one. */
    private void offerUpdate(final HashMap<String, String> version) {
        if (activity.isFinishing()) {
            return;
        }
        String log = AppState.englishMode ? version.get("cnVersionModifiyLog") : version.get("enVersionModifiyLog");
        new AlertDialog.Builder(activity)
                .setTitle(HaloUtils.getStringResource(activity, R.string.update_title) + " " + version.get("fileName"))
                .setMessage(log)
                .setPositiveButton(HaloUtils.getStringResource(activity, R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadLauncher.startDownloadWithOption(activity, version.get("loadUrl"), version.get("fileName"), true);
                    }
                })
                .setNegativeButton(HaloUtils.getStringResource(activity, R.string.update_later), null)
                .show();
    }
}

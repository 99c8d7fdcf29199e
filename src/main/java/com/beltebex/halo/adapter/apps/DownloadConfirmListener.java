/*
 * Starts the download once the user confirms. It passes the app URL and a file name built from the
 * app name plus ".apk" (Notes gives "Notes.apk") to DownloadLauncher with the option flag true,
 * using the activity reached through outer.adapter.
 */
package com.beltebex.halo.adapter.apps;

import android.content.DialogInterface;

import com.beltebex.halo.data.DownloadLauncher;
import com.beltebex.halo.model.app.SearchAppsVO;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final DownloadClickListener outer;
    private final SearchAppsVO app;

    DownloadConfirmListener(DownloadClickListener outer, SearchAppsVO app) {
        this.outer = outer;
        this.app = app;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        DownloadLauncher.startDownloadWithOption(outer.adapter.activity, app.getAppUrl(), app.getAppName() + ".apk", true);
    }
}

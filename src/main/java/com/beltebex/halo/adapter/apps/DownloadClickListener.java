/*
 * Handles a tap on a search row's download icon by asking for confirmation first. It builds an
 * AlertDialog on the adapter's activity. The confirm string is used as both the title and the
 * positive button, and the message is the confirm-download text followed by the app name and a
 * question mark. Confirming goes to DownloadConfirmListener and cancelling goes to
 * DownloadCancelListener.
 */
package com.beltebex.halo.adapter.apps;

import android.app.AlertDialog;
import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.util.HaloUtils;

class DownloadClickListener implements View.OnClickListener {
    final SearchAppsAdapter adapter;
    private final SearchAppsVO app;

    DownloadClickListener(SearchAppsAdapter adapter, SearchAppsVO app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // No separator is inserted, so for an app named Notes the message is the resource text
        // immediately followed by "Notes?", and any spacing must come from the resource.
        String message = HaloUtils.getStringResource(adapter.activity, R.string.txt_confirm_download) + app.getAppName() + "?";
        new AlertDialog.Builder(adapter.activity)
                .setTitle(HaloUtils.getStringResource(adapter.activity, R.string.txt_confirm_sure))
                .setMessage(message)
                .setPositiveButton(HaloUtils.getStringResource(adapter.activity, R.string.txt_confirm_sure), new DownloadConfirmListener(DownloadClickListener.this, app))
                .setNegativeButton(HaloUtils.getStringResource(adapter.activity, R.string.txt_confirm_cancel), new DownloadCancelListener(DownloadClickListener.this))
                .show();
    }
}

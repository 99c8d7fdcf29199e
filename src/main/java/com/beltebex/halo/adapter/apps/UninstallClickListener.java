/*
 * Opens the system uninstall screen for one package. It builds a URI such as
 * "package:com.example.notes" from the stored name and starts an ACTION_DELETE intent from the
 * adapter's activity.
 */
package com.beltebex.halo.adapter.apps;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UninstallClickListener implements View.OnClickListener {
    final UninstallAdapter adapter;
    private final String packageName;

    UninstallClickListener(UninstallAdapter adapter, String packageName) {
        this.adapter = adapter;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstalltent = new Intent(Intent.ACTION_DELETE, packageUri);
        adapter.activity.startActivity(uninstalltent);
    }
}

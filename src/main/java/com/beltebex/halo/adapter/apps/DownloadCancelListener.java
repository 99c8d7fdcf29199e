/*
 * Negative-button handler for the download confirmation dialog; its click does nothing beyond the
 * dismissal that AlertDialog buttons perform by default.
 */
package com.beltebex.halo.adapter.apps;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
    final DownloadClickListener outer;

    DownloadCancelListener(DownloadClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}

/*
 * Forwards taps on the dialog's confirm button to InputDialog.confirm, which reports the typed
 * text and dismisses the dialog.
 */
package com.beltebex.halo.views.creates.impl.b;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final InputDialog dialog;

	ConfirmClickListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.confirm();
	}
}

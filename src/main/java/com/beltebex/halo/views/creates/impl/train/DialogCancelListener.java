/*
 * Negative button of the call dialog in TrainDetailCreator; it only dismisses the dialog and
 * places no call.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.content.DialogInterface;

 class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
	 final TrainDetailCreator creator;
	 DialogCancelListener (TrainDetailCreator creator) {
		this.creator = creator;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

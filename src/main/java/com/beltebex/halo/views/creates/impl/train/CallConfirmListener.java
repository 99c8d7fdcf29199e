/*
 * Positive button of the call dialog: starts a phone call to the fixed number with ACTION_CALL,
 * which needs the CALL_PHONE permission, then dismisses the dialog.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

 class CallConfirmListener implements android.content.DialogInterface.OnClickListener {
	 final TrainDetailCreator creator;
	 CallConfirmListener (TrainDetailCreator creator) {
		this.creator = creator;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:95105105"));  
		creator.activity.startActivity(intent);
		dialog.dismiss();
	}
}

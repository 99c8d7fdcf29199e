/*
 * Handles the finish button. It closes the dialog, builds any value still empty from the host's
 * stored fields, and reports the date in mode 0 and the time in any other mode.
 */
package com.beltebex.halo.views.creates.impl.datetime;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

class ConfirmClickListener implements View.OnClickListener{
	final DateTimeDialog host;
	
	ConfirmClickListener(DateTimeDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.dialog.dismiss();
		if (StringUtils.isEmpty(host.dateValue)) {
			// The month stored on the host is zero-based, and it is padded here as it stands.
			host.dateValue = new StringBuilder().append(host.year).append("-")
					.append(host.padTwoDigits(host.month)).append("-")
					.append(host.padTwoDigits(host.day)).toString();
		}

		if (StringUtils.isEmpty(host.timeValue)) {
			host.timeValue = new StringBuilder()
					.append(host.padTwoDigits(host.hour)).append(":")
					.append(host.padTwoDigits(host.minute)).toString();
		}
		// Mode 0 is date mode, as in DateTimeDialog.setupPickers; every other mode reports the
		// time.
		if (host.mode == 0) {
			host.listener.onValue(host.dateValue);
		} else {
			host.listener.onValue(host.timeValue);
		}
	}
}

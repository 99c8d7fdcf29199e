/*
 * Opens the dial pad prefilled from a tel: URI; ACTION_DIAL leaves placing the call to the user.
 */
package com.beltebex.halo.data;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 默认拨打手机号 ，跳转至拨号键盘，得到用户确认才能进行拨打
 */
public class PhoneDialer {
	
	/**
	 * 默认拨打电话号码，跳转至拨号键盘
	 * @param activity
	 * @param phoneNum
	 */
	public static void dialNumber(final Activity activity,final String phoneNum) {
		activity.startActivity(new Intent(
				Intent.ACTION_DIAL, Uri.parse("tel:"+ phoneNum)));
	}

	
}

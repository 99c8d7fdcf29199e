package com.beltebex.halo.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltebex.halo.config.LayoutViewStrings;

public class ViewHintBinder {

	/**
	 * Sets localized strings on the views of a layout listed in LayoutViewStrings. Each pair holds
	 * a view id and a string id: an EditText gets the string as its hint, and any other TextView
	 * gets it as its text.
	 */
	public static void applyTextResources(View view, int layoutId) {
		if (LayoutViewStrings.LAYOUT_VIEW_STRINGS.containsKey(layoutId)) {
			for (Integer[] res : LayoutViewStrings.LAYOUT_VIEW_STRINGS
					.get(layoutId)) {
				// A view that is missing, or that is not a TextView, is skipped.
				View temp = view.findViewById(res[0]);
				if (temp instanceof TextView) {
					TextView textView = (TextView) temp;
					if (textView != null) {
						// EditText is tested first because it extends TextView and would otherwise
						// receive text instead of a hint.
						if (textView instanceof EditText) {
							((EditText) textView).setHint(LocaleConfig
									.getString(res[1]));
						} else {
							textView.setText(LocaleConfig.getString(res[1]));
						}
					}
				}
			}
		}
	}

}

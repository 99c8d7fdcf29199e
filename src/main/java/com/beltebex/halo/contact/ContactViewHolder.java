package com.beltebex.halo.contact;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The view holder of contact adapter.
 */
class ContactViewHolder {
	/**
	 * Views found once when a row is inflated, then reused from the row's tag.
	 */
	final ContactPersonAdapter adapter;
	RelativeLayout callLayout;
    RelativeLayout messageLayout;
    /**昵称*/
    TextView nameView;
    /**手机号*/
    TextView phoneView;
	
	ContactViewHolder(ContactPersonAdapter adapter) {
		this.adapter = adapter;
	}
}

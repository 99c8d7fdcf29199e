package com.beltebex.halo.contact;

import android.view.View;

import com.beltebex.halo.data.PhoneDialer;

/**
 * Opens the dialer with the number captured when the row was bound.
 */
class CallClickListener implements View.OnClickListener {
    final ContactPersonAdapter adapter;
    private final String phoneNum;

    CallClickListener(ContactPersonAdapter adapter, String phoneNum) {
        this.adapter = adapter;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onClick(View v) {
        PhoneDialer.dialNumber(adapter.activity, phoneNum);
    }
}

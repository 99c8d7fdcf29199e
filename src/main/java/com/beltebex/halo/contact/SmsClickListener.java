/*
 * Opens a messaging app addressed to the number captured when the row was bound, by firing
 * ACTION_SENDTO with an smsto URI through the adapter's activity.
 */
package com.beltebex.halo.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 短信点击监听
 */
class SmsClickListener implements View.OnClickListener {
    final ContactPersonAdapter adapter;
    private final String phoneNumber;

    SmsClickListener(ContactPersonAdapter adapter, String phoneNumber) {
        this.adapter = adapter;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View view) {
        // An empty number yields smsto: with no recipient.
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(
                android.content.Intent.ACTION_SENDTO, uri);
        adapter.activity.startActivity(intent);
    }
}

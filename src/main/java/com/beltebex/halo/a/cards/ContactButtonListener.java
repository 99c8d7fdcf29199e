package com.beltebex.halo.a.cards;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the phone's contact list.
 */
class ContactButtonListener implements View.OnClickListener {
    final ResultAdapter panel;

    ContactButtonListener(ResultAdapter panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.activity.startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
    }
}

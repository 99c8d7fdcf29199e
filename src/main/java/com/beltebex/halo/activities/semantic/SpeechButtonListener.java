package com.beltebex.halo.activities.semantic;

import android.view.View;

import com.beltebex.halo.views.creates.impl.speech.TextCallback;
import com.beltebex.halo.views.creates.impl.speech.VoiceInputDialog;

/**
 * Click listener for the speak button.
 * 监听麦克风按钮
 */

class SpeechButtonListener implements View.OnClickListener, TextCallback {
    final SemanticTestActivity activity;

    SpeechButtonListener(SemanticTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on each click, so nothing is kept from one click to the next.
        VoiceInputDialog windowUtil = new VoiceInputDialog(this.activity,
                this.activity.speakButton, this);
        windowUtil.show();
    }

    /** The spoken words go into the box and to the search, as typed ones do. */
    @Override
    public void onText(String text) {
        activity.inputView.setText(text);
        new SearchButtonListener(activity).onClick(activity.speakButton);
    }
}

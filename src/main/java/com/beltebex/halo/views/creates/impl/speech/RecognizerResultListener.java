/*
 * Connects the iFlytek recognizer's events to the dialog's shared state. Speech start shows the
 * prompt, and each volume change may add a bar. Partial results are appended to host.text with
 * punctuation removed. The last result either starts the typed-out text and then the hide, or
 * shows the tips again when nothing usable was heard. An error clears the bars and turns the mic
 * button off.
 */
package com.beltebex.halo.views.creates.impl.speech;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ResultWordParser;

class RecognizerResultListener implements RecognizerListener {
    final VoiceInputDialog host;

    RecognizerResultListener(VoiceInputDialog host) {
        this.host = host;
    }

    @Override
    public void onBeginOfSpeech() {
        // Shows the prompt in light grey; onVolumeChanged clears it and darkens the color once
        // sound arrives.
        this.host.tips.setText(HaloUtils.getStringResource(this.host.activity, R.string.micropphone_plase_speak));
        this.host.tips.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(SpeechError error) {
        // The bar list and both rows are cleared together, so the list never holds views that were
        // removed from the rows.
        this.host.bars.clear();
        this.host.row1.removeAllViews();
        this.host.row2.removeAllViews();
        this.host.stopAnimations();
        this.host.micButton.setBackgroundResource(R.drawable.vs_micbtn_off);
        this.host.playStartSound();
        this.host.tipsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        String parsed = ResultWordParser.parseResultText(results.getResultString());
        // Each chunk is appended to the text gathered so far, and the whole text is stripped
        // again. Chunks "hello," and "world!" leave "hello" and then "helloworld".
        this.host.text = new StringBuilder(String.valueOf(this.host.text)).append(parsed).toString();
        // Strip question marks, commas, full stops and exclamation marks (half- and full-width)
        this.host.text = this.host.text.replaceAll("[\\?？，,。!！]", "");
        // Only the final result ends the session; earlier chunks just accumulate.
        if (isLast) {
            this.host.animateBars();
            // The check runs on the stripped text, so a result made only of punctuation counts as
            // empty and brings back the tips.
            if (!org.apache.commons.lang3.StringUtils.isEmpty(this.host.text)) {
                // The 50 ms post moves the text display onto the handler after this callback
                // returns.
                this.host.handler.postDelayed(new SearchRunnable(this), 50);
            } else {
                this.host.playStartSound();
                this.host.tipsLayout.setVisibility(View.VISIBLE);
            }
            // Runs in both branches, so the animations stop whether or not any text was found.
            this.host.stopAnimations();
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        this.host.volumeLevel = volume;
        this.host.maybeAddBar(volume);
        // The prompt is emptied on every volume callback while sound is coming in.
        this.host.tips.setText("");
        this.host.tips.setTextColor(Color.parseColor("#333333"));
    }
}

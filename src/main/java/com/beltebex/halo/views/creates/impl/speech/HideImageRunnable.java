/*
 * Hides one volume bar image. The run whose index matches the last position in the bar list also
 * clears the list, empties both rows and starts the dialog's delayed hide.
 */
package com.beltebex.halo.views.creates.impl.speech;

import android.view.View;
import android.widget.ImageView;

class HideImageRunnable implements Runnable {
    final VoiceInputDialog host;
    private final ImageView image;
    private final int index;

    HideImageRunnable(VoiceInputDialog voiceInputDialog, ImageView image, int index) {
        this.host = voiceInputDialog;
        this.image = image;
        this.index = index;
    }

    @Override
    public void run() {
        this.image.setVisibility(View.INVISIBLE);
        // The check uses the current list size. With 4 bars, only the run with index 3 performs
        // the cleanup; indexes 0 to 2 just hide their own image.
        if (this.index == this.host.bars.size() - 1) {
            this.host.bars.clear();
            this.host.row1.removeAllViews();
            this.host.row2.removeAllViews();
            this.host.delayedHide();
        }
    }
}

/*
 * Handles a click on the pause button by calling the panel's stopPlayback, which pauses, shows the
 * play button and resets the song status.
 */
package com.beltebex.halo.views.creates.impl.music;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final MusicPanel host;

    StopClickListener(MusicPanel host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.stopPlayback();
    }
}

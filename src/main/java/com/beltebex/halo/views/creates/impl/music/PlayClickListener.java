/*
 * Resumes the current song when the play button is clicked, marks its status as 1 and refreshes
 * the list. It does nothing before a song is selected.
 */
package com.beltebex.halo.views.creates.impl.music;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final MusicPanel host;

    PlayClickListener(MusicPanel host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (this.host.currentMusic == null) {
            return;
        }
        // playMusic skips playing while no player exists, but the status is still set to 1 and the
        // list is refreshed.
        this.host.playMusic(this.host.currentMusic);
        this.host.currentMusic.setSongStatus(1);
        this.host.adapter.notifyDataSetChanged();
    }
}

/*
 * Opens the full filtered song list in NativeMoreMusicActivity. It stops the panel's playback,
 * serializes the list to JSON as the "musicList" extra and starts the activity with a zoom
 * transition.
 */
package com.beltebex.halo.views.creates.impl.music;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.beltebex.halo.R;
import com.beltebex.halo.activities.music.NativeMoreMusicActivity;

class MoreClickListener implements View.OnClickListener {
    final MusicPanel host;

    MoreClickListener(MusicPanel musicPanel) {
        this.host = musicPanel;
    }

    @Override
    public void onClick(View view) {
        // musicItems stays null until the scan result arrives, or when filterLocalMusic received a
        // null file list. An empty list still passes this check.
        if (this.host.musicItems == null) {
            Log.w("music", "no more native music!");
            Toast.makeText(this.host.activity, "no more native music!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Pauses the player and resets the play/pause buttons and the song status before leaving
        // the screen.
        this.host.stopPlayback();
        Intent intent = new Intent(this.host.activity, NativeMoreMusicActivity.class);
        intent.putExtra("musicList", new Gson().toJson(this.host.musicItems));
        this.host.activity.startActivity(intent);
        // overridePendingTransition applies to the startActivity call just before it, so it must
        // come after that call.
        this.host.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
}

/*
 * Before opening MoreMusicActivity, puts the music card into its stopped state. It stops the
 * panel's progress helper, shows the play icon, resets the current song's status to 0 and
 * refreshes the song list. The stored song list string is passed as the musicList extra.
 */
package com.beltebex.halo.a.cards;

import android.content.Intent;
import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.music.MoreMusicActivity;

class MoreMusicClickListener implements View.OnClickListener {
    final ResultAdapter panel;
    private final MusicCardHolder holder;
    private final String musicList;

    MoreMusicClickListener(ResultAdapter panel, MusicCardHolder holder,
            String musicList) {
        this.panel = panel;
        this.holder = holder;
        this.musicList = musicList;
    }

    @Override
    public void onClick(View v) {
        panel.progressHelper.stop();
        holder.playView.setVisibility(View.VISIBLE);
        holder.pauseView.setVisibility(View.GONE);
        if (panel.currentMusic != null) {
            panel.currentMusic.setSongStatus(0);
            panel.musicAdapter.notifyDataSetChanged();
        }
        Intent moreMusicIntent = new Intent(panel.activity,
                MoreMusicActivity.class);
        moreMusicIntent.putExtra("musicList", musicList);
        panel.activity
                .startActivity(moreMusicIntent);
        // overridePendingTransition must follow startActivity directly to replace the default
        // transition with the zoom animations.
        panel.activity.overridePendingTransition(R.anim.zoomin,
                R.anim.zoomout);
    }
}

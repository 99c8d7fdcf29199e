/*
 * Routes list-item events from NativeMusicListAdapter back to the panel. Success plays the given
 * song and failure pauses playback. The payload must be a NativeMusicVo, or the cast throws.
 */
package com.beltebex.halo.views.creates.impl.music;

import com.beltebex.halo.model.music.NativeMusicVo;
import com.beltebex.halo.views.callback.ObjectListener;

class MusicItemCallback implements ObjectListener {
    final MusicPanel host;

    MusicItemCallback(MusicPanel host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object param) {
        this.host.playMusic((NativeMusicVo) param);
    }

    @Override
    public void onFailure(Object param) {
        this.host.onMusicFinished((NativeMusicVo) param);
    }
}

/*
 * Lets a SeekBar move the host player's media position: each progress change is scaled into a
 * position, and the seek happens only when the user lets go of the bar.
 */
package com.beltebex.halo.views.creates.impl.audio;

import android.widget.SeekBar;

import com.beltebex.halo.util.AudioPlayer;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener{
	
	AudioPlayer host;
	
	public ProgressSeekListener(AudioPlayer host) {
		this.host = host;
	}
	
	int seekPosition;
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Scales progress to the duration, for example a duration of 200000 with progress 25 of
		// max 100 gives 50000.
		seekPosition = host.mediaPlayer.getDuration() * progress/seekBar.getMax();
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		host.mediaPlayer.seekTo(seekPosition);
	}

}

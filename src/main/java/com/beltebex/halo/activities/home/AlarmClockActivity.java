/*
 * Alarm screen that shows the time and content strings from the launching intent, loops the
 * default alarm ringtone and starts a clock animation 15 ms after creation through an AlarmHandler
 * message. The close button and the back key both finish the activity. onStop stops and releases
 * the player.
 */
package com.beltebex.halo.activities.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.R;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class AlarmClockActivity extends Activity {

	private TextView timeText,contentText;
	private ImageView clockImage,closeButton;
	/**
	 * Package-private so that AlarmHandler can start it.
	 */
	AnimationDrawable clockAnimation;
	private Intent intent;
	private MediaPlayer player=null;
	private Handler alarmHandler;
	private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	private void bindViews(){
		clockImage=(ImageView)findViewById(R.id.img_clock);
		closeButton=(ImageView)findViewById(R.id.btn_close_clock);
		timeText=(TextView)findViewById(R.id.txt_time);
		contentText=(TextView)findViewById(R.id.txt_remind_content);
	}
	
	private void initViews(){
		readIntent();
		showContent();
		createHandler();
		startAnimation();
		scheduleStop();
		playRingtone();
	}
	
	private void bindListeners(){
		closeButton.setOnClickListener(new AlarmCloseListener(this));
	}
	
	private void readIntent(){
		intent=this.getIntent();
	}
	
	private void scheduleStop(){
		// The message code is 1, the only code AlarmHandler acts on; it is delivered 15 ms later
		// and starts clockAnimation.
		Message msg=alarmHandler.obtainMessage();
		msg.what=1;
		alarmHandler.sendMessageDelayed(msg, 15L);
	}
	
	private void showContent(){
		String content=this.getIntent().getStringExtra("content");
		String time=this.getIntent().getStringExtra("time");
		timeText.setText(time);
		contentText.setText(content);
	}
	
	private void startAnimation(){
		// This only fetches the drawable; the cast needs img_clock's background to be an
		// AnimationDrawable. The animation starts later in AlarmHandler.
		clockAnimation=(AnimationDrawable)clockImage.getBackground();
	}
	
	private void playRingtone(){
		try{
			player=new MediaPlayer();
			player.setDataSource(this,RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
			AudioManager audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
			// When the alarm stream volume is 0, the player gets its data source but is never
			// prepared or started, so nothing plays.
			if(audioManager.getStreamVolume(AudioManager.STREAM_ALARM)!=0){
				player.setAudioStreamType(AudioManager.STREAM_ALARM);
				player.setLooping(true);
				player.prepare();
				player.start();
			}
		}catch(IllegalStateException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
		
	}
	
	final void closeAlarm(){
		finish();
	}
	
	private void createHandler(){
		alarmHandler=new AlarmHandler(this);
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm);
		bindViews();
		// bindViews must run first because showContent and startAnimation read the bound views. In
		// initViews, createHandler must come before scheduleStop.
		initViews();
		bindListeners();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override  
    public boolean onKeyDown( int keyCode, KeyEvent event ) { 
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	closeAlarm();
        }
        // After closeAlarm, the back key still passes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	protected void onStop(){
		if(player!=null){
			try {
				// stop() on a player that was never prepared can throw IllegalStateException; the
				// catch absorbs it, and release() is then skipped.
				player.stop(); player.release();
			} catch (Exception e) { e.printStackTrace(); }
		}
		super.onStop();
	}
	
}

/*
 * Runs a full-screen voice input dialog on top of the iFlytek SpeechRecognizer, with animated
 * microphone feedback. initViews builds and shows the dialog and finds its views. onViewsReady
 * creates the recognizer and works out how many bars fit in the first row. attachListeners makes a
 * click on the content area start listening and a click on the mic button stop it. initLogic plays
 * an opening sound and posts a position step with a point near the top right. The package-visible
 * fields and methods are shared with the listener, callback and runnable classes created here;
 * they cover pulsing the edge ring by volume, adding word bars, showing text and playing the
 * reverse animations in resetState.
 */
package com.beltebex.halo.views.creates.impl.speech;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocaleConfig;
import com.beltebex.halo.util.SoundPlayer;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.IndexListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VoiceInputDialog extends BaseCreateView{
	
	Activity activity;
	
	Dialog dialog;
	private Window window;

	private View contentLayout;
	ViewGroup tipsLayout;
	
	ImageView micButton;
	private ImageView edgeView;
	
	/**
	 * maxBars is the number of bars that fit in row1, set in onViewsReady.
	 */
	private int recognizeHandle, maxBars;

	private SpeechRecognizer recognizer;
	/**
	 * listening is set by updateVolume and cleared by stopAnimations.
	 */
	boolean submitScheduled, listening, userStopped;
	
	Handler handler = new Handler();
	
	private InitListener initListener = new SpeechInitListener(this);
	/**
	 * Recognized text so far; delayedHide schedules the auto stop only when this is not empty.
	 */
	String text = "";
	
	private RecognizerListener recognizerListener = new RecognizerResultListener(this);
	/**
	 * Every bar added so far, in order, across both rows; its size decides which row gets the next
	 * bar.
	 */
	List<ImageView> bars = new ArrayList<>();
	
	LinearLayout row1, row2;
	private ImageView whiteCircle;
	private ImageView micTempView;
	
	/**
	 * Read by updateVolume to size the pulse and choose the mic image.
	 */
	int volumeLevel;
	Toast toast;
	
	TextCallback callback;
	
	private View anchor;
	
	TextView tips;
	private TextView tipsText;
	
	public VoiceInputDialog(Activity activity, View anchor, TextCallback callback) {
		this.activity = activity;
		this.anchor = anchor;
		this.callback = callback;
	}
	
	/**
	 * Time of the last bar added, in milliseconds; it starts at 0, so the first positive volume
	 * always adds a bar.
	 */
	private long lastBarTime;

	/**
	 * Adds at most one bar per 300 ms, and only for a positive volume. After a bar is added, calls
	 * 100 and 350 ms later add just one more bar, at 350.
	 */
	void maybeAddBar(int volume) {
		long now = new Date().getTime();
		if (volume > 0 && now - lastBarTime > 300) {
			lastBarTime = now;
			addBar();
		}
	}

	/**
	 * Starts three animations together: the mic slides in, the white circle grows from (x, y) to
	 * cover the placeholder, and the edge ring slides in with no callback.
	 */
	void updatePosition(int x, int y) {
		slideIn(micButton, new NoopCallback(this));
		animateToPoint(whiteCircle, micTempView, x, y, new DelayedClickCallback(this));
		slideIn(edgeView, null);
	}
	
	/**
	 * Over 300 ms, moves the view so its right edge meets the window's right edge and its top
	 * reaches y 0, while halving its size. A view at x 400 and 200 wide on a 1080 screen moves 480
	 * right. GoneAnimationListener receives the end.
	 */
	private void slideAway(View view) {
		int outLoc[] = new int[2];
		view.getLocationInWindow(outLoc);

		int fromX = outLoc[0],
				fromY = outLoc[1],
				width = view.getWidth(),
				toX = HaloUtils.getActivityDisplayMetrics(activity).widthPixels - (fromX + width);

		Animation xslide = new TranslateAnimation(0, toX, 0, -1 * fromY);
		xslide.setDuration(300);

		Animation shrink = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		shrink.setDuration(300);

		final AnimationSet s = new AnimationSet(false);
		s.addAnimation(shrink);
		s.addAnimation(xslide);
		s.setAnimationListener(new GoneAnimationListener(this, view));
		view.startAnimation(s);
	}

	/**
	 * Scales the view about its centre up to tooBig and back once, 200 ms each way, so 1.12 swells
	 * it by 12 percent; ShowAnimationListener then gets the callback.
	 */
	private void pulseView(View view, float tooBig, final IndexListener callback) {
		Animation a = new ScaleAnimation(1.0f, tooBig, 
				1.0f, tooBig, 
				Animation.RELATIVE_TO_SELF, 0.5f, 
				Animation.RELATIVE_TO_SELF, 0.5f);
		a.setDuration(200);
		a.setRepeatCount(1);
		a.setRepeatMode(Animation.REVERSE);

		AnimationSet s = new AnimationSet(false);
		s.addAnimation(a);
		s.setAnimationListener(new ShowAnimationListener(this, callback));
		view.startAnimation(s);		
	}

	/**
	 * Centres firstView on (x, y) within its AbsoluteLayout, then grows it until its diameter is
	 * twice the distance to secondView's farthest corner, so the circle covers that view.
	 */
	private void animateToPoint(View firstView, View secondView, int x, int y, IndexListener callback) {
		int w1, h1;
		w1 = firstView.getWidth();
		h1 = firstView.getHeight();

		// The top-left corner that centres the view on the point: a 100 px view at (500, 40) goes
		// to (450, -10).
		int placeX = x - w1/2,
				placeY = y - h1/2;
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)firstView.getLayoutParams();
		lp.x = placeX;
		lp.y = placeY;
		firstView.setLayoutParams(lp);

		int buttonLoc[] = new int[2];
		secondView.getLocationInWindow(buttonLoc);

		int endX = buttonLoc[0],
				endY = buttonLoc[1],
				buttonW = secondView.getWidth(),
				buttonH = secondView.getHeight();

		Point corners[] = new Point[]{
				new Point(endX, endY),
				new Point(endX + buttonW, endY),
				new Point(endX, endY + buttonH),
				new Point(endX + buttonW, endY + buttonH)
		};

		Point center = new Point(x, y);

		// grow until the view reaches the farthest corner of the second view
		double distances[] = new double[4];
		double max = 0;
		// Only the running maximum is kept; distances[0] holds each corner's distance in turn.
		for(Point p : corners) {
			distances[0] = HaloUtils.distance(center, p);
			if (max < distances[0])
				max = distances[0];
		}

		// Twice the largest distance, truncated to whole pixels, over the view's width: a maximum
		// of 250 px and a width of 100 px give 5.0.
		float target = ((int)(max * 2)) / (w1 * 1.0f);

		Animation expand = new ScaleAnimation(1.0f, target,
				1.0f, target,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		expand.setDuration(300);

		AnimationSet s = new AnimationSet(false);
		s.addAnimation(expand);
		// Keeps the final scale after the animation ends instead of snapping back to normal size.
		s.setFillEnabled(true);
		s.setFillAfter(true);
		s.setAnimationListener(new HideShowAnimationListener(this, firstView, secondView, callback));

		firstView.setVisibility(View.VISIBLE);
		firstView.startAnimation(s);
	}

	/**
	 * Reverses animateToPoint. It places fromView near toView, starts it at a scale large enough
	 * to cover toView, and shrinks it to a tenth over 300 ms while toView is hidden;
	 * HideAnimationListener receives the end.
	 */
	private void shrinkIntoView(View fromView, View toView, final IndexListener callback) {

		int outLoc[] = new int[2];
		toView.getLocationInWindow(outLoc);

		// toX centres fromView on toView's right edge; toY is half of toView's top less fromView's
		// height, so a top of 200 and a height of 100 give 0.
		int veryX = outLoc[0],
				veryY = outLoc[1],
				w2 = toView.getWidth(),
				h2 = toView.getHeight(),
				w1 = fromView.getWidth(),
				h1 = fromView.getHeight(),
				toX = veryX + w2 - w1/2,
				toY = (veryY)/2-h1;

		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)fromView.getLayoutParams();
		lp.x = toX;
		lp.y = toY;
		fromView.setLayoutParams(lp);

		// Start scale is toView's larger side times the square root of two, doubled and truncated,
		// over fromView's width: a 100 px side and a width of 100 give 2.82.
		float targetW = (int) ((h2 > w2 ? h2 : w2) * Math.sqrt(2) * 2) / (w1 * 1.0f);
		float targetH = targetW;

		Animation s = new ScaleAnimation(targetW, 0.1f,
				targetH, 0.1f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		s.setDuration(300);

		AnimationSet a = new AnimationSet(false);
		a.addAnimation(s);

		a.setFillEnabled(true);
		a.setFillAfter(true);
		a.setAnimationListener(new HideAnimationListener(this, fromView, callback));

		fromView.setVisibility(View.VISIBLE);
		toView.setVisibility(View.INVISIBLE);
		fromView.startAnimation(a);
	}

	/**
	 * Mirrors slideAway. The view starts at half size, offset to the window's top right, and moves
	 * and grows back into its laid-out place over 300 ms; CallbackAnimationListener gets the
	 * callback, which may be null.
	 */
	private void slideIn(View view, IndexListener callback) {
		int outLoc[] = new int[2];
		view.getLocationInWindow(outLoc);

		int fromX = outLoc[0],
				fromY = outLoc[1],
				width = view.getWidth(),
				fromXOff = HaloUtils.getActivityDisplayMetrics(activity).widthPixels - (fromX + width);

		Animation xslide = new TranslateAnimation(fromXOff, 0, -1*fromY, 0);
		xslide.setDuration(300);

		Animation expand = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		expand.setDuration(300);

		final AnimationSet s = new AnimationSet(false);
		s.addAnimation(expand);
		s.addAnimation(xslide);

		s.setAnimationListener(new CallbackAnimationListener(this, callback));

		view.setVisibility(View.VISIBLE);
		view.startAnimation(s);
	}

	/**
	 * Posts the work to the UI thread, so callers on other threads can use this.
	 */
	void showText(final String text) {
		activity.runOnUiThread(new ShowTextRunnable(this, text));
	}
	
	/**
	 * Clears the tip, hides the tip area, sends the mic and ring away, and shrinks the circle back
	 * into the placeholder; DismissCallback receives the end of the shrink.
	 */
	final void resetState() {
		tips.setText(null);
		tipsLayout.setVisibility(View.GONE);
		
		slideAway(micButton);
		slideAway(edgeView);
		shrinkIntoView(whiteCircle, micTempView, new DismissCallback(this));
	}
	
	/**
	 * Parameters are applied again on every start, before startListening is called.
	 */
	final void startListening() {
		tips.setText(null);
		configureRecognizer();
		recognizeHandle = recognizer.startListening(recognizerListener);
	}
	
	final void playStartSound() {
		try{
			SoundPlayer.playSound(activity, "media/speek/open.mp3");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Schedules AutoStopRunnable 1.5 s later, but only when some text has been recognized.
	 */
	final void delayedHide() {
		if (!StringUtils.isEmpty(text)) {
			handler.postDelayed(new AutoStopRunnable(this), 1500);
		}
	}
	
	/**
	 * Schedules one HideImageRunnable per bar, 50 ms apart and given its index, so the third bar
	 * goes at 100 ms.
	 */
	final void animateBars() {
		int delayFactor = 0;
		for(ImageView bar : bars) {
			int delay = delayFactor * 50;
			handler.postDelayed(new HideImageRunnable(this, bar, delayFactor), delay);
			delayFactor++;
		}
	}
	private void addBar() {
		// Fills row1 until bars holds maxBars, then uses row2, which has no limit.
		LinearLayout row = (bars.size() >= maxBars) ? row2 : row1;
		ImageView bar = new ImageView(activity);
		// Each bar is 20 dp square, the same 20 dp per bar that onViewsReady uses to work out
		// maxBars.
		int size = HaloUtils.dpToPx(activity, 20);
		bar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		bar.setBackgroundResource(randomBarDrawable());
		bars.add(bar);
		row.addView(bar);
	}
	
	/**
	 * Cancels the current session first, then destroys the recognizer.
	 */
	final void stopRecognizer() {
		recognizer.cancel();
		recognizer.destroy();
	}
	
	final void updateVolume() {
		// Pulse scale adds 7 percent per level to a 5 percent base, so level 3 gives 1.26 and
		// level 0 gives 1.05.
		float volumeBeat = 1.05f + (volumeLevel * 0.07f);
		if(volumeLevel>0){
			micButton.setBackgroundResource(R.drawable.vs_micbtn_on);
		}else{
			micButton.setBackgroundResource(R.drawable.vs_micbtn_off);
		}
		listening = true;
		pulseView(edgeView, volumeBeat, new ContinueCallback(this));
	}
	
	private int randomBarDrawable() {
		int[] ids = new int[]{
				R.drawable.words01, R.drawable.words02, R.drawable.words03, R.drawable.words04,
				R.drawable.words05, R.drawable.words06
		};
		// Math.random returns a value below 1, so pick stays in the range 0 to 5.
		int pick = (int)(Math.random() * (ids.length));
		return ids[pick];
	}
	
	@SuppressLint("SdCardPath")
	public void configureRecognizer() {
		// The Chinese setting gets the Chinese language and accent values, and any other setting
		// gets US English.
		if (LocaleConfig.language == "chinese") {
			recognizer.setParameter("language", "zh_cn");
			recognizer.setParameter("accent", "zh_cn");
		} else {
			recognizer.setParameter("language","en_us");
		}
		
		recognizer.setParameter("vad_bos", "4000");
		recognizer.setParameter("vad_eos", "1000");
		recognizer.setParameter("asr_ptt", "1");
		recognizer.setParameter("asr_audio_path", "/sdcard/voiceapp/wavaudio.pcm");
	}

	@Override
	public void initViews() {
		// The dialog is shown at the full activity display size before its views are looked up.
		View viewMicrophone = LayoutInflater.from(activity).inflate(R.layout.activity_microphone, null);
		ViewHintBinder.applyTextResources(viewMicrophone, R.layout.activity_microphone);
		dialog = new Dialog(activity, R.style.dialogStyle);
		dialog.setContentView(viewMicrophone);
		window = dialog.getWindow();
		DisplayMetrics dm = HaloUtils.getActivityDisplayMetrics(activity);
		window.setLayout(dm.widthPixels, dm.heightPixels);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		micTempView = (ImageView) window.findViewById(R.id.microphone_lay_temp);
		edgeView = (ImageView) window.findViewById(R.id.microphone_edge);
		micButton = (ImageView) window.findViewById(R.id.microphone);
		whiteCircle = (ImageView) window.findViewById(R.id.white_circle);
		tipsText = (TextView) window.findViewById(R.id.showTips);
		row1 = (LinearLayout) window.findViewById(R.id.row1);
		row2 = (LinearLayout) window.findViewById(R.id.row2);
		contentLayout = window.findViewById(R.id.contect_lay);
		tips = tipsText;
		tipsLayout = (ViewGroup) window.findViewById(R.id.microphone_tips_lay);
	}

	@SuppressLint("ShowToast")
	@Override
	public void onViewsReady() {
		// The recognizer is created here, so startListening depends on onViewsReady having run.
		recognizer = SpeechRecognizer.createRecognizer(activity, initListener);
		// A single toast is created once, with empty text.
		toast = Toast.makeText(this.activity, "", Toast.LENGTH_SHORT);
		DisplayMetrics dm = HaloUtils.getActivityDisplayMetrics(activity);
		// Bars per row are the screen width in dp less 40, over 20 dp per bar, so 360 dp gives 16.
		maxBars = (HaloUtils.pxToDp(activity, (float) dm.widthPixels) - 40) / 20;
	}

	@Override
	public void attachListeners() {
		contentLayout.setOnClickListener(new StartClickListener(this));
		micButton.setOnClickListener(new StopClickListener(this));
	}

	@Override
	public void initLogic() {
		playStartSound();
		// The position step receives a point 10 dp in from the right edge and 20 dp down, and is
		// posted 20 ms later.
		int deviceWidth = HaloUtils.getActivityDisplayMetrics(activity).widthPixels - HaloUtils.dpToPx(activity, 10);
		int y = HaloUtils.dpToPx(activity, 20);
		handler.postDelayed(new PositionRunnable(this, deviceWidth, y), 20);
	}
	
	/**
	 * Clears the listening flag and stops any animation running on the edge ring and the mic.
	 */
	public void stopAnimations() {
		listening = false;
		edgeView.clearAnimation();
		micButton.clearAnimation();
	}
	
}

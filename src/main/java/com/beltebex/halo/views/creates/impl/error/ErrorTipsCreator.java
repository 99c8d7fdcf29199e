/*
 * Builds an error-tips view from an HTML string and hands it to an ItemListener as soon as it is
 * shown. The static helpers choose that listener: showTips wraps the ResultListener in
 * ErrorTipsResultHandler, while showTipsWithClick wraps it in ErrorTipsCopyHandler and also
 * attaches a click listener to the whole tips view. findViews inflates the layout and must run
 * before show, which renders the HTML into the text view and then calls the listener with the
 * inflated view.
 */
package com.beltebex.halo.views.creates.impl.error;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

public class ErrorTipsCreator extends BaseCreateView {
	/**
	 * True only when built through the four-argument constructor; the click listener is attached
	 * only if this is set and the listener is non-null.
	 */
	private final boolean hasClickHandler;
	private View.OnClickListener clickListener;
	private Activity activity;
	private ItemListener listener;
	private View tipsView;
	private String tipsHtml;
	LayoutInflater inflater;
	private TextView tipsTextView;

	Handler handler = new Handler(); 
	
	public ErrorTipsCreator(Activity activity, String tipsHtml, ItemListener listener) {
		this.activity = activity;
		this.listener = listener;
		this.tipsHtml = tipsHtml;
		this.hasClickHandler = false;
	}
	
	public ErrorTipsCreator(Activity activity, String tipsHtml, ItemListener listener, View.OnClickListener clickListener) {
		this.activity = activity;
		this.listener = listener;
		this.tipsHtml = tipsHtml;
		this.clickListener = clickListener;
		this.hasClickHandler = true;
	}
	
	public static void showTips(Activity act, String tipsHtml, ResultListener listener) {
		new ErrorTipsCreator(act, tipsHtml, new ErrorTipsResultHandler(listener)).create();
	}
	
	public static void showTipsWithClick(Activity act, String tipsHtml, ResultListener listener, View.OnClickListener clickListener) {
		new ErrorTipsCreator(act, tipsHtml, new ErrorTipsCopyHandler(listener), clickListener).create();
	}
	

	private void inflateTips() {
		inflater = LayoutInflater.from(activity);
		// Inflated without a parent, so the view reaches the listener unattached.
		this.tipsView = inflater.inflate(R.layout.list_item_error_tips, null);
		ViewHintBinder.applyTextResources(tipsView, R.layout.list_item_error_tips);
		if (hasClickHandler) {
			if (clickListener != null) {
				tipsView.setOnClickListener(clickListener);
			} 
		} 
	}

	@Override
	public void findViews() {
		inflateTips();
		tipsTextView = (TextView) tipsView.findViewById(R.id.txt_error_tips);
	}

	@Override
	public void readParams() {

	}

	@Override
	public void show() {
		tipsTextView.setText(Html.fromHtml(tipsHtml));   
		listener.onItemClick(tipsView, "", "");
	}

	@Override
	public void bindClicks() {

	}
}

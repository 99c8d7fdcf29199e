package com.bralavo.trial;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.bralavo.interfaces.ActionInterfaces;

import java.util.List;

/**
 * The content is the shared action-window layout with the subclass layout inflated into its stub.
 * The actions arrive through onEndLayout.
 */
public abstract class ActionPopupWindow extends CalloutPopup implements
		ActionInterfaces.Window.ActionWindowInterface, LayoutEndListener {

	/**
	 * Delay in milliseconds before refreshBackground dismisses the window. The one-argument
	 * setDismissOnClick sets this delay to 0.
	 */
	private static int defaultDelay = 300;
	static final int stubId = DisplayUtils
			.getQuinaryConfigInt(IdKeys.actionStub);
	static final int titleId = DisplayUtils
			.getQuinaryConfigInt(IdKeys.title);

	private List<ActionInterfaces.Item.ActionItem> actions;
	private final Handler handler = new Handler();
	private boolean dismissOnClick = true;

	private int dismissDelay = defaultDelay;
	private TextView titleView;

	public ActionPopupWindow(Context context) {
		super(context);
	}

	@Override
	protected ViewGroup createContentView() {

		int rid = DisplayUtils.getQuaternaryConfigInt(LayoutKeys.actionWindow);
		ViewGroup root = (ViewGroup) layoutInflater.inflate(rid, null);
		ViewStub stub = (ViewStub) root.findViewById(stubId);

		// Inflate the subclass layout into the stub
		stub.setLayoutResource(getLayoutResource());
		// The layout resource must be set before inflate, because a ViewStub can only be inflated
		// once.
		stub.inflate();

		// setTitle dereferences titleView, so it works only after createContentView has run.
		titleView = (TextView) root.findViewById(titleId);
		return root;
	}

	protected abstract int getLayoutResource();

	protected List<ActionInterfaces.Item.ActionItem> setupPopup() {
		// Null until onEndLayout has delivered the layout's actions.
		return actions;
	}

	public ActionInterfaces.Layout.ActionLayoutInterface beginLayout() {
		return new ActionLayoutBuilder(this);
	}

	@Override
	public void onEndLayout(ActionInterfaces.Layout.ActionLayoutInterface layout) {
		actions = layout.getActions();
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		// No op
	}

	public void refreshBackground() {
		int delay = dismissDelay;
		// A positive delay dismisses the window later through the handler. Zero or a negative
		// delay dismisses it at once.
		if (delay > 0) {
			handler.postDelayed(new ActionPopupWindow$1(this), delay);
		} else
			popupWindow.dismiss();
	}

	protected boolean isDismissOnClick() {
		return this.dismissOnClick;
	}

	@Override
	public void setDismissOnClick(boolean v) {
		// Also resets the delay to 0, so the dismissal becomes immediate.
		setDismissOnClick(v, 0);
	}

	@Override
	public void setDismissOnClick(boolean v, int delay) {
		dismissOnClick = v;
		dismissDelay = delay;
	}

	@Override
	public void setTitle(String title) {
		if (TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}
	}

}

/*
 * Wraps a drawer container made by ActionDrawer$Builder and splices it into the activity's view
 * tree as soon as it is constructed. The way it is spliced in depends on the container's drawer
 * mode. After that, most public methods forward straight to the container. The background setters
 * reach into its content or drawer sub-container, and setParallaxFactor clamps its input first.
 * Position is never stored; it is inferred from the container's class. The constructor is
 * package-private, so instances come from the builder.
 */
package com.bralavo.widget.action;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.bralavo.trial.ActionDrawerBase;
import com.bralavo.trial.LeftDrawerContainer;
import com.bralavo.trial.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class ActionDrawer {
	/**
	 * Drawer state codes, numbered from closed (0) to open (4), with closing, dragging and opening
	 * in between.
	 */
	public static final int STATE_DRAWER_CLOSED = 0;
	public static final int STATE_DRAWER_CLOSING = 1;
	public static final int STATE_DRAWER_DRAGGING = 2;
	public static final int STATE_DRAWER_OPENING = 3;
	public static final int STATE_DRAWER_OPEN = 4;

	private final Activity activity;
	private ActionDrawerBase container;

    ActionDrawer(Activity activity, ActionDrawerBase container) {
		this.activity = activity;
		this.container = container;

		// Runs once, so only the children the content view holds at this moment are moved into the
		// drawer.
		applyDrawerMode();
	}

	private void applyDrawerMode() {
		// There is no default branch; a null mode makes the enum switch throw
		// NullPointerException.
		switch (container.getDrawerMode()) {
		case WINDOW_OVERLAY:
			attachWindowOverlay();
			break;
		case CONTENT_OVERLAY:
			attachContentOverlay();
			break;
		}
	}

	/**
	 * Moves the children of the android.R.id.content view into the drawer's
	 * content container and puts the drawer in their place.
	 */
	private void attachContentOverlay() {
		ViewGroup content = (ViewGroup) activity
				.findViewById(android.R.id.content);
		List<View> tempViews = null;
		// The count is read before the loop because removing children shrinks it. Each pass takes
		// child 0, because removal shifts the rest down. For children A, B, C the passes remove A,
		// then B, then C, so tempViews keeps their order.
		if (content.getChildCount() > 0) {
			tempViews = new ArrayList<View>(1);
			int cnt = content.getChildCount();
			for (int i = 0; i < cnt; i++) {
				View v = content.getChildAt(0);
				content.removeView(v);
				tempViews.add(v);
			}
		}

		// The content container is emptied before the moved views go in, so they become its only
		// children.
		container.getContentContainer().removeAllViews();
		if (tempViews != null) {
			for (View v : tempViews) {
				container.getContentContainer().addView(v);
			}
		}

		// The id moves to the content container so later lookups of android.R.id.content find
		// the drawer's content area.
		content.setId(View.NO_ID);
		container.getContentContainer().setId(android.R.id.content);
		content.removeAllViews();
		// The drawer then fills the now-empty content view, with the old children living inside
		// its content container.
		content.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

	}

	/**
	 * The drawer is added directly to the window decor view, wrapping the
	 * decor view's first child instead of the content view.
	 */
	private void attachWindowOverlay() {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		// Only the decor's first child is kept and moved; any other decor children are removed and
		// not added back.
		ViewGroup content = (ViewGroup) decorView.getChildAt(0);
		// The old child must leave the decor before it is added to the content container, because
		// Android rejects adding a view that still has a parent. The -1 values are MATCH_PARENT in
		// both directions.
		decorView.removeAllViews();
		decorView.addView(container, -1, -1);
		container.getContentContainer().addView(content,
				content.getLayoutParams());
	}

	/**
	 * Defaults to an animated close.
	 */
	public void closeDrawer() {
		closeDrawer(true);
	}

	public void closeDrawer(boolean animate) {
		container.closeDrawer(animate);
	}

	public ViewGroup getContainer() {
		return container;
	}

	public boolean getDrawerEnabled() {
		return container.getDrawerEnabled();
	}

	public boolean getDrawerFadeEnabled() {
		return container.getDrawerFadeEnabled();
	}

	public ActionDrawer$DrawerMode getDrawerMode() {
		return container.getDrawerMode();
	}

	/**
	 * Inferred from the container's class, matching the choice build() made.
	 */
	public ActionDrawer$DrawerPosition getDrawerPosition() {
		return container instanceof LeftDrawerContainer ? ActionDrawer$DrawerPosition.LEFT
				: ActionDrawer$DrawerPosition.RIGHT;
	}

	public int getDrawerState() {
		return container.getDrawerState();
	}

	public ActionDrawer$OnDrawerStateChangeListener getOnDrawerStateChangeListener() {
		return container.getOnDrawerStateChangeListener();
	}

	public ActionDrawer$OnDrawingListener getOnDrawingListener() {
		return container.getOnDrawingListener();
	}

	public boolean getParallaxEnabled() {
		return container.isParallaxEnabled();
	}

	public float getParallaxFactor() {
		return container.getParallaxFactor();
	}

	public boolean isDrawerVisible() {
		return container.isDrawerVisible();
	}

	public void onRestoreInstanceState(Parcelable state) {
		container.onRestoreInstanceState(state);
	}

	public Parcelable onSaveInstanceState() {
		return container.onSaveInstanceState();
	}

	/**
	 * Defaults to an animated open.
	 */
	public void openDrawer() {
		openDrawer(true);
	}

	public void openDrawer(boolean animate) {
		container.openDrawer(animate);
	}

	public void setArrowAnchor(View anchor) {
		container.setArrowAnchor(anchor);
	}

	public void setContentBackground(int resId) {
		container.getContentContainer().setBackgroundResource(resId);
	}

	public void setContentBackground(Drawable drawable) {
		container.getContentContainer().setBackgroundDrawable(drawable);
	}

	public void setContentSlideEnabled(boolean enabled) {
		container.setContentSlideEnabled(enabled);
	}

	public void setDisableContentWhenDrawerVisible(boolean disable,
			boolean drawerOnly) {
		container.setDisableContentWhenDrawerVisible(disable, drawerOnly);
	}

	public void setDrawerBackground(int resId) {
		container.getDrawerContainer().setBackgroundResource(resId);
	}

	public void setDrawerBackground(Drawable drawable) {
		container.getDrawerContainer().setBackgroundDrawable(drawable);
	}

	public void setDrawerEnabled(boolean enabled) {
		container.setDrawerEnabled(enabled);
	}

	public void setDrawerFadeEnabled(boolean enabled) {
		container.setDrawerFadeEnabled(enabled);
	}

	public void setOnDrawerStateChangeListener(
			ActionDrawer$OnDrawerStateChangeListener listener) {
		container.setOnDrawerStateChangeListener(listener);
	}

	public void setOnDrawingListener(ActionDrawer$OnDrawingListener listener) {
		container.setOnDrawingListener(listener);
	}

	public void setParallaxEnabled(boolean enabled) {
		container.setParallaxEnabled(enabled);
	}

	public void setParallaxFactor(float factor) {
		// Clamped into 0..1 before reaching the container; for example, 1.5 becomes 1.0 and -0.2
		// becomes 0.0.
		container.setParallaxFactor(MathUtils.clamp(factor, 0.0f, 1.0f));
	}

	/**
	 * Defaults to an animated toggle.
	 */
	public void toggleDrawer() {
		toggleDrawer(true);
	}

	public void toggleDrawer(boolean animate) {
		container.toggleDrawer(animate);
	}
}

/*
 * Collects drawer settings through chained setters that only store values and return the builder.
 * Nothing is applied until build(), so the setters can be called in any order. build() picks a
 * container class from the position, pushes every stored setting into it and wraps it in an
 * ActionDrawer, whose constructor splices it into the activity's views. Most defaults come from
 * ActionDrawerBase constants; drawer width starts at 0.8 and the on-top flag at false.
 */
package com.bralavo.widget.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bralavo.trial.ActionDrawerBase;
import com.bralavo.trial.ActionDrawerView;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.LeftDrawerContainer;
import com.bralavo.trial.ResourceNames;

public class ActionDrawer$Builder {
	/**
	 * Resolved once when the class is initialised, so every drawer this builder produces gets the
	 * same view id.
	 */
	private static final int containerId = DisplayUtils.getQuinaryConfigInt(ResourceNames.Ids.ACTION_DRAWER_CONTAINER);

	private final Activity activity;
	private final ActionDrawer$Callback callback;

	private ActionDrawer$DrawerMode drawerMode = ActionDrawerBase.DEFAULT_DRAWER_MODE;
	private ActionDrawer$DrawerPosition drawerPosition = ActionDrawerBase.DEFAULT_DRAWER_POSITION;
	private Bitmap arrowBitmap;
	private Drawable shadowDrawable;
	private boolean shadowEnabled = true;
	private int shadowWidth = ActionDrawerBase.DEFAULT_SHADOW_WIDTH;
	private float drawerWidth = 0.8f;
	private boolean bezelSwipeEnabled = true;
	private int bezelSwipeWidth = ActionDrawerBase.DEFAULT_BEZEL_SWIPE_WIDTH;
	/**
	 * Unlike the other settings, this one is passed to the container constructor, not applied
	 * through a setter afterwards.
	 */
	private boolean drawerOnTop = false;

	public ActionDrawer$Builder(Activity activity, ActionDrawer$Callback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Each call creates a new container and a new ActionDrawer, and each of those attaches itself
	 * to the activity again.
	 */
	public ActionDrawer build() {
		ActionDrawerBase drawer;
		// Only LEFT selects LeftDrawerContainer; RIGHT, and a null set through setDrawerPosition,
		// both fall to ActionDrawerView. ActionDrawer.getDrawerPosition reverses this test with
		// instanceof.
		if (this.drawerPosition == ActionDrawer$DrawerPosition.LEFT)
			drawer = new LeftDrawerContainer(this.activity, this.callback, this.drawerOnTop);
		else
			drawer = new ActionDrawerView(this.activity, this.callback, this.drawerOnTop);

		drawer.setId(containerId);
		drawer.setDrawerMode(this.drawerMode);
		// The arrow bitmap and shadow drawable stay null unless set, and are passed on as they
		// are.
		drawer.setArrowBitmap(this.arrowBitmap);
		drawer.setDropShadowDrawable(this.shadowDrawable);
		drawer.setDropShadowEnabled(this.shadowEnabled);
		drawer.setDropShadowWidth(this.shadowWidth);
		drawer.setDrawerWidth(this.drawerWidth);
		drawer.setBezelSwipeEnabled(this.bezelSwipeEnabled);
		drawer.setBezelSwipeWidth(this.bezelSwipeWidth);

		return new ActionDrawer(this.activity, drawer);
	}

	public ActionDrawer$Builder setArrowBitmap(Bitmap arrowBitmap) {
		this.arrowBitmap = arrowBitmap;
		return this;
	}

	public ActionDrawer$Builder setBezelSwipeEnabled(boolean enabled) {
		this.bezelSwipeEnabled = enabled;
		return this;
	}

	public ActionDrawer$Builder setBezelSwipeWidth(int width) {
		this.bezelSwipeWidth = width;
		return this;
	}

	public ActionDrawer$Builder setDrawerMode(ActionDrawer$DrawerMode mode) {
		this.drawerMode = mode;
		return this;
	}

	public ActionDrawer$Builder setDrawerOnTop(boolean isTopmost) {
		this.drawerOnTop = isTopmost;
		return this;
	}

	public ActionDrawer$Builder setDrawerPosition(ActionDrawer$DrawerPosition position) {
		this.drawerPosition = position;
		return this;
	}

	public ActionDrawer$Builder setDrawerWidth(float width) {
		this.drawerWidth = width;
		return this;
	}

	public ActionDrawer$Builder setShadowDrawable(int drawableId) {
		// Resolves the id through the activity's resources and then stores the result like the
		// Drawable overload.
		return setShadowDrawable(this.activity.getResources().getDrawable(drawableId));
	}

	public ActionDrawer$Builder setShadowDrawable(Drawable drawable) {
		this.shadowDrawable = drawable;
		return this;
	}

	public ActionDrawer$Builder setShadowEnabled(boolean enabled) {
		this.shadowEnabled = enabled;
		return this;
	}

	public ActionDrawer$Builder setShadowWidth(int width) {
		this.shadowWidth = width;
		return this;
	}
}

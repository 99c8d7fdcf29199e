/*
 * Builds an arc-shaped path layout. Actions and arc parameters are gathered through chained
 * setters. On endLayout, the base class calls createLayout, which builds an ArcPathLayout from the
 * arc values current at that moment, fills it with the actions and attaches it to the parent menu.
 * Arc radius defaults to ArcPathLayout.DEFAULT_RADIUS, offset to 0 and start angle to -90, and
 * setArcParams must come before endLayout to take effect.
 */
package com.bralavo.widget.action;

import android.view.View;

import com.bralavo.interfaces.ActionInterfaces;
import com.bralavo.trial.ActionPathLayout;
import com.bralavo.trial.ArcPathLayout;

import java.util.List;

public class ActionPathMenu$CircularLayoutBuilder extends
		ActionPathMenu$LayoutBuilder {
	/**
	 * Holds the same menu passed to the base constructor as menu.
	 */
	final ActionPathMenu menu2;
	private int arcSize = ArcPathLayout.DEFAULT_RADIUS;
	private int arcOffset = 0;
	private int arcStartAngle = -90;

	ActionPathMenu$CircularLayoutBuilder(ActionPathMenu menu,
			ActionPathMenu parentMenu, View anchorView, int anchorActionIndex) {
		super(menu, parentMenu, anchorView, anchorActionIndex);
		this.menu2 = menu;
	}

	ArcPathLayout newArcLayout() {
		return new ArcPathLayout(this.parentMenu.getContext(), this.arcSize,
				this.arcOffset, this.arcStartAngle);
	}

	public ActionPathMenu$CircularLayoutBuilder addAction(
			ActionInterfaces.Item.ActionItem action) {
		// Duplicates are kept, and each entry becomes its own child view in endLayout.
		this.actions.add(action);
		return this;
	}

	public ActionPathMenu$CircularLayoutBuilder addActions(
			List<ActionInterfaces.Item.ActionItem> actions) {
		for (ActionInterfaces.Item.ActionItem action : actions) {
			this.actions.add(action);
		}
		return this;
	}

	@Override
	ActionPathLayout createLayout() {
		return newArcLayout();
	}

	@Override
	public void endLayout() {
		super.endLayout();
	}

	public ActionPathMenu$CircularLayoutBuilder setAnimationDuration(int duration) {
		this.animationDuration = duration;
		return this;
	}

	public ActionPathMenu$CircularLayoutBuilder setAnimationFactory(
			ActionPathMenu$AnimationFactory factory) {
		this.animationFactory = factory;
		return this;
	}

	/**
	 * The second argument is stored as arcOffset and the third as arcStartAngle.
	 */
	public ActionPathMenu$CircularLayoutBuilder setArcParams(int radius,
			int degrees, int initialOffset) {
		this.arcSize = radius;
		this.arcOffset = degrees;
		this.arcStartAngle = initialOffset;
		return this;
	}
}

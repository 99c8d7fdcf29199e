/*
 * Same flow as the circular builder, but createLayout builds a RadialLayout from a line spacing
 * and a line offset, both 0 by default. Actions and settings are only collected here; endLayout in
 * the base class builds the layout, fills it and attaches it to the parent menu. Both line values
 * are read when endLayout runs, so setLineParams has to come first.
 */
package com.bralavo.widget.action;

import android.view.View;

import com.bralavo.interfaces.ActionInterfaces;
import com.bralavo.trial.ActionPathLayout;
import com.bralavo.trial.RadialLayout;

import java.util.List;

public class ActionPathMenu$LinearLayoutBuilder extends
		ActionPathMenu$LayoutBuilder {
	/**
	 * Holds the same menu passed to the base constructor as menu.
	 */
	final ActionPathMenu menu3;

	private int lineSpacing = 0;
	private int lineOffset = 0;

	ActionPathMenu$LinearLayoutBuilder(ActionPathMenu menu, ActionPathMenu parentMenu,
			View anchorView, int anchorActionIndex) {
		super(menu, parentMenu, anchorView, anchorActionIndex);
		this.menu3 = menu;
	}

	RadialLayout newRadialLayout() {
		return new RadialLayout(this.parentMenu.getContext(), this.lineSpacing, this.lineOffset);
	}

	public ActionPathMenu$LinearLayoutBuilder addAction(ActionInterfaces.Item.ActionItem action) {
		// Duplicates are kept; each entry becomes a separate child view.
		this.actions.add(action);
		return this;
	}

	public ActionPathMenu$LinearLayoutBuilder addActions(List<ActionInterfaces.Item.ActionItem> actions) {
		for (ActionInterfaces.Item.ActionItem action : actions) {
			this.actions.add(action);
		}
		return this;
	}

	@Override
	ActionPathLayout createLayout() {
		return newRadialLayout();
	}

	@Override
	public void endLayout() {
		// Adds nothing to the base behaviour.
		super.endLayout();
	}

	public ActionPathMenu$LinearLayoutBuilder setAnimationDuration(int duration) {
		this.animationDuration = duration;
		return this;
	}

	public ActionPathMenu$LinearLayoutBuilder setAnimationFactory(
			ActionPathMenu$AnimationFactory factory) {
		this.animationFactory = factory;
		return this;
	}

	public ActionPathMenu$LinearLayoutBuilder setLineParams(int lineSpacing, int lineOffset) {
		this.lineSpacing = lineSpacing;
		this.lineOffset = lineOffset;
		return this;
	}
}

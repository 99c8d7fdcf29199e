/*
 * Shared base for path-menu builders. It holds the action list, the anchor view and position, the
 * animation settings and a lazily made item view factory. endLayout turns these into a layout in a
 * fixed order: the subclass creates the layout, then one invisible child per action is added, then
 * the anchor is detached and added, then the animation settings are applied. Last,
 * parentMenu.attachLayout is called, and it reads the layout field. Animation duration defaults to
 * 400.
 */
package com.bralavo.widget.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralavo.interfaces.ActionInterfaces;
import com.bralavo.trial.ActionItemViewFactory;
import com.bralavo.trial.ActionPathLayout;

import java.util.ArrayList;
import java.util.List;

abstract class ActionPathMenu$LayoutBuilder<T extends ActionPathLayout> {
	final ActionPathMenu parentMenu;
	final ActionPathMenu menu;
	final List<ActionInterfaces.Item.ActionItem> actions;
	/**
	 * Created on first use by getItemViewFactory; subclasses can change the default by overriding
	 * createItemViewFactory.
	 */
	ActionItemViewFactory itemViewFactory;
	/**
	 * Stays null until endLayout gets past its early return.
	 */
	T layout;
	ActionPathMenu$AnimationFactory animationFactory;
	int animationDuration;
	final View anchorView;
	final int anchorPosition;

	ActionPathMenu$LayoutBuilder(ActionPathMenu menu, ActionPathMenu parentMenu,
			View anchorView, int anchorPosition) {
		this.menu = menu;
		this.actions = new ArrayList<ActionInterfaces.Item.ActionItem>();
		this.animationDuration = 400;
		this.anchorView = anchorView;
		this.anchorPosition = anchorPosition;
		this.parentMenu = parentMenu;
	}

	private ActionItemViewFactory<ActionInterfaces.Item.ActionItem> getItemViewFactory() {
		// Created once and reused for every later item.
		if (this.itemViewFactory == null) {
			this.itemViewFactory = createItemViewFactory();
		}
		return this.itemViewFactory;
	}

	abstract T createLayout();

	ActionItemViewFactory createItemViewFactory() {
		return new ActionItemViewFactory<ActionInterfaces.Item.ActionItem>() {
			@Override
			public View createView(Context context,
					ActionInterfaces.Item.ActionItem action, ViewGroup listRoot) {
				// Inflated against listRoot without attaching, so the view gets that parent's
				// layout params and addActionItem does the adding. The cast requires the item
				// layout's root to be an ImageView.
				ImageView view = (ImageView) LayoutInflater.from(context)
						.inflate(ActionPathMenu.itemLayoutId, listRoot, false);
				view.setImageDrawable(action.getIcon());
				return view;
			}
		};
	}

	public void endLayout() {
		// With no actions or no anchor, nothing is created or attached and layout stays null; the
		// call returns silently.
		if ((this.actions.size() == 0) || (this.anchorView == null))
			return;

		this.layout = createLayout();

		ActionItemViewFactory<ActionInterfaces.Item.ActionItem> childrenFactory = getItemViewFactory();
		for (ActionInterfaces.Item.ActionItem action : this.actions) {
			View childView = childrenFactory.createView(
					this.parentMenu.getContext(), action, this.layout.asViewGroup());
			// Items start INVISIBLE, so they still take part in layout while hidden.
			childView.setVisibility(View.INVISIBLE);
			this.layout.addActionItem(childView, action);
		}
		// An anchor that already has a parent is detached first, since Android refuses a view that
		// still has one. Anchors inflated by ActionPathMenu have no parent.
		if ((this.anchorView.getParent() instanceof ViewGroup)) {
			ViewGroup parent = (ViewGroup) this.anchorView.getParent();
			parent.removeView(this.anchorView);
		}
		this.layout.addActionView(this.anchorView, this.anchorPosition);
		this.layout.setAnimationDuration(this.animationDuration);
		this.layout.setAnimationFactory(this.animationFactory);
		// Called last so the layout is fully configured before the menu adds it as a child.
		this.parentMenu.attachLayout(this);
	}
}

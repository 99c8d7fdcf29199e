/*
 * RelativeLayout that hosts path layouts made by its builders. Each begin method creates a builder
 * with this menu as both menu and parent. The builder's endLayout then calls attachLayout, which
 * adds the layout through a guarded path. Any other addView call throws, so children can only
 * enter through attachLayout. Clipping is turned off so children can draw outside their bounds. On
 * Honeycomb and later the menu draws through a software layer.
 */
package com.bralavo.widget.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bralavo.trial.ActionPathLayout;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.ResourceNames;
import com.bralavo.trial.ViewCompat;

public class ActionPathMenu extends RelativeLayout {
	/**
	 * Resolved once at class initialisation; the default item factory in
	 * ActionPathMenu$LayoutBuilder inflates this layout for every action.
	 */
	static final int itemLayoutId = DisplayUtils.getQuaternaryConfigInt(ResourceNames.Layouts.PATH_MENU_ITEM);

	private ActionPathLayout currentLayout;
	private boolean addingChild;

	public ActionPathMenu(Context context) {
		this(context, null);
	}

	public ActionPathMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ActionPathMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Lets children draw outside their own bounds instead of being cut off at their edges.
		setClipChildren(false);

		if (ViewCompat.isHoneycombOrLater())
			ViewCompat.setLayerType(this, View.LAYER_TYPE_SOFTWARE,
					null);
	}

	private void addChildInternally(View child) {
		// The flag is raised only for this one call, so the addView override lets it through.
		addingChild = true;
		addView(child);
		addingChild = false;
	}

	void attachLayout(ActionPathMenu$LayoutBuilder builder) {
		// Each attach replaces currentLayout, but earlier layouts stay as children.
		currentLayout = builder.layout;
		addChildInternally(currentLayout.asViewGroup());
		currentLayout.asViewGroup().setClickable(true);
		requestLayout();
	}

	/**
	 * The other addView overloads route to this one, so children declared in an XML layout
	 * inflated into this view also reach here and throw.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (!addingChild)
			throw new IllegalStateException(
					"Don't add children directly to this layout.");

		super.addView(child, index, params);
	}

	public ActionPathMenu$CircularLayoutBuilder beginCircularLayout(int anchorViewId) {
		// Defaults the anchor action index to 0.
		return beginCircularLayout(anchorViewId, 0);
	}

	public ActionPathMenu$CircularLayoutBuilder beginCircularLayout(int anchorViewId,
			int anchorActionIndex) {
		// Inflated with a null root, so the anchor has no parent and gets no layout params from
		// one.
		View v = LayoutInflater.from(getContext()).inflate(anchorViewId, null);

		return beginCircularLayout(v, anchorActionIndex);
	}

	public ActionPathMenu$CircularLayoutBuilder beginCircularLayout(View anchorView) {
		return beginCircularLayout(anchorView, 0);
	}

	public ActionPathMenu$CircularLayoutBuilder beginCircularLayout(View anchorView,
			int anchorActionIndex) {
		// This menu is passed as both menu and parentMenu.
		return new ActionPathMenu$CircularLayoutBuilder(this, this, anchorView,
				anchorActionIndex);
	}

	public ActionPathMenu$LinearLayoutBuilder beginLinearLayout(int anchorViewId) {
		return beginLinearLayout(anchorViewId, 0);
	}

	public ActionPathMenu$LinearLayoutBuilder beginLinearLayout(int anchorViewId,
			int anchorActionIndex) {
		View v = LayoutInflater.from(getContext()).inflate(anchorViewId, null);

		return beginLinearLayout(v, anchorActionIndex);
	}

	public ActionPathMenu$LinearLayoutBuilder beginLinearLayout(View anchorView) {
		return beginLinearLayout(anchorView, 0);
	}

	public ActionPathMenu$LinearLayoutBuilder beginLinearLayout(View anchorView,
			int anchorActionIndex) {
		return new ActionPathMenu$LinearLayoutBuilder(this, this, anchorView, anchorActionIndex);
	}
}

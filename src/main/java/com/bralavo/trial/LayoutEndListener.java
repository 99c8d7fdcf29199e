package com.bralavo.trial;

import com.bralavo.interfaces.ActionInterfaces;
import com.bralavo.interfaces.ActionInterfaces.Layout.ActionLayoutInterface;

public interface LayoutEndListener {
	/**
	 * Called by endLayout with the builder, whose action list is complete at that point.
	 */
	void onEndLayout(ActionInterfaces.Layout.ActionLayoutInterface layout);
}

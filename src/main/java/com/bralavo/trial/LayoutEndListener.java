/*
 * Called by ActionLayoutBuilder.endLayout with the builder itself.
 */
package com.bralavo.trial;

import com.bralavo.interfaces.ActionInterfaces;

public interface LayoutEndListener {
	void onEndLayout(ActionInterfaces.Layout.ActionLayoutInterface layout);
}

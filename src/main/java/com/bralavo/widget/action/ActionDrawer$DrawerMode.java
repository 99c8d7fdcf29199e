/*
 * Picks how ActionDrawer attaches: inside the content view, or over the whole window decor.
 */
package com.bralavo.widget.action;

public enum ActionDrawer$DrawerMode {
	CONTENT_OVERLAY, WINDOW_OVERLAY;
}

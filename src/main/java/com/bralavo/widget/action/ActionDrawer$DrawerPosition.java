/*
 * Drawer side; build() maps LEFT to LeftDrawerContainer and anything else to ActionDrawerView.
 */
package com.bralavo.widget.action;

public enum ActionDrawer$DrawerPosition {
	LEFT, RIGHT;
}

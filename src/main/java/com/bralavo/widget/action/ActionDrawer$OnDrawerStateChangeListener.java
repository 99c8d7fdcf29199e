/*
 * Reports a change of drawer state as an old and a new int state.
 */
package com.bralavo.widget.action;

public interface ActionDrawer$OnDrawerStateChangeListener {
	void onDrawerStateChange(int oldState, int newState);
}

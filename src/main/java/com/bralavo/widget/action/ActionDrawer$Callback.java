/*
 * Lets the caller create the drawer's view and prepare it, answering with a boolean.
 */
package com.bralavo.widget.action;

import android.view.View;

public interface ActionDrawer$Callback {
	View onCreateDrawerView();

	boolean onPrepareDrawerView(View view);
}

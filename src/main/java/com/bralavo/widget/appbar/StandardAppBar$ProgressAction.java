package com.bralavo.widget.appbar;

import com.bralavo.interfaces.ActionInterfaces;

/**
 * Marks the progress slot. A null wrapped action gives a progress view without an overlay button.
 */
final class StandardAppBar$ProgressAction extends StandardAppBar$ActionWrapper {
	/**
	 * Wrapper constructor. The wrapped
	 * {@link ActionInterfaces$Item$ActionItem}, if any, is used to initialize
	 * the overlay.
	 * 
	 * @param action
	 *            {@link ActionInterfaces$Item$ActionItem} that will initialize
	 *            the overlay
	 */
	StandardAppBar$ProgressAction(final ActionInterfaces.Item.ActionItem action) {
		super(action);
	}
}

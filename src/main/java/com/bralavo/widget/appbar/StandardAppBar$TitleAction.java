package com.bralavo.widget.appbar;

import com.bralavo.interfaces.ActionInterfaces;

/**
 * Marks the title slot, which onEndLayout turns into a title view or a springer.
 */
final class StandardAppBar$TitleAction extends StandardAppBar$ActionWrapper {
	/**
	 * Wrapper constructor.
	 * 
	 * @param action
	 *            {@link ActionInterfaces$Item$ActionItem} that will initialize
	 *            the wrapping
	 */
	StandardAppBar$TitleAction(final ActionInterfaces.Item.ActionItem action) {
		super(action);
	}
}

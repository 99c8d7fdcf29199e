package com.bralavo.widget.appbar;

import com.bralavo.interfaces.ActionInterfaces;

/**
 * <p>
 * The wrapping class used by {@link StandardAppBar} and
 * {@link StandardAppBar$ActionLayoutBuilder} to mark the type of an action in
 * the list.
 * </p>
 * 
 */
class StandardAppBar$ActionWrapper extends ActionInterfaces.Item.ActionItem {
	/**
	 * The {@link ActionInterfaces$Item$ActionItem} wrapped by this
	 * ActionWrapper.
	 */
	ActionInterfaces.Item.ActionItem item;
	
	/**
	 * Default constructor associating the wrapped action
	 * 
	 * @param action
	 *            the {@link ActionInterfaces$Item$ActionItem} this
	 *            ActionWrapper is wrapping
	 */
	StandardAppBar$ActionWrapper(final ActionInterfaces.Item.ActionItem action) {
		super();
		// The item may be null. Title and progress handling check it before use.
		this.item = action;
	}
}

package com.bralavo.widget.appbar;

import com.bralavo.interfaces.ActionInterfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The class used by {@link StandardAppBar#beginLayout_2()} to implement the
 * builder pattern.
 * </p>
 * 
 */
final class StandardAppBar$ActionLayoutBuilder implements ActionInterfaces.Layout.AppBarLayoutInterface {
	/**
	 * The list of actions. Each object in it can be a
	 * {@link StandardAppBar$TitleAction}, {@link StandardAppBar$ProgressAction}
	 * or an {@link ActionInterfaces$Item$ActionItem}.
	 */
	private ArrayList<ActionInterfaces.Item.ActionItem> actions;
	/**
	 * The target {@link StandardAppBar} to affect modifying it in
	 * {@link #endLayout()}.
	 */
	private final StandardAppBar appBar;
	
	/**
	 * Actions placed before the title, kept in call order.
	 */
	private final ArrayList<ActionInterfaces.Item.ActionItem> startActions;
	/**
	 * The reference storage of the title action. Other reference is in
	 * {@link #actions}. It is created by
	 * {@link #setTitleAction(ActionInterfaces$Item$ActionItem)};
	 */
	private StandardAppBar$TitleAction titleAction;
	
	/**
	 * Actions placed after the title, kept in call order.
	 */
	private final ArrayList<ActionInterfaces.Item.ActionItem> endActions;
	/**
	 * The reference storage of the progress action. Other reference is in
	 * {@link #actions}. It is created by
	 * {@link #setProgressAction(ActionInterfaces$Item$ActionItem)};
	 */
	private StandardAppBar$ProgressAction progressAction;
	
	/**
	 * <p>
	 * The constructor associating the target AppBar object to it.
	 * </p>
	 * 
	 * @param appBar
	 *            The {@link #appBar AppBar target}.
	 */
	StandardAppBar$ActionLayoutBuilder(final StandardAppBar appBar) {
		super();
		this.startActions = new ArrayList<ActionInterfaces.Item.ActionItem>();
		this.endActions = new ArrayList<ActionInterfaces.Item.ActionItem>();
		this.appBar = appBar;
	}
	
	public StandardAppBar$ActionLayoutBuilder putTitleAction(final ActionInterfaces.Item.ActionItem action) {
		// Only one title is allowed per builder. A second call throws even if the first action was
		// null.
		if (this.titleAction != null) {
			throw new IllegalStateException(StandardAppBar.titleAlreadySetMessage);
		}
		final StandardAppBar$TitleAction wrapper;
		wrapper = new StandardAppBar$TitleAction(action);
		// The title stays out of both lists, and endLayout places it between them.
		this.titleAction = wrapper;
		return this;
	}
	
	/**
	 * Same as {@link #addAction(ActionInterfaces$Item$ActionItem, boolean)}
	 * but handling return type.
	 * 
	 * @see #setTitleAction(ActionInterfaces$Item$ActionItem)
	 * @see #setProgressAction(ActionInterfaces$Item$ActionItem, boolean)
	 */
	public StandardAppBar$ActionLayoutBuilder putAction(final ActionInterfaces.Item.ActionItem action,
			final boolean atStart) {
		// add the action depending on parameter:
		// - if action is at start we add it to the actions before the title
		// - if action is at end we add it to the actions after the title
		if (atStart) {
			// Null is stored as given, and createActionButton later adds no button for it.
			this.startActions.add(action);
		} else {
			this.endActions.add(action);
		}
		return this;
	}
	
	/**
	 * Same as {@link #addAction(ActionInterfaces$Item$ActionItem)} but
	 * handling return type.
	 * 
	 * @see #addAction(ActionInterfaces$Item$ActionItem, boolean)
	 */
	public StandardAppBar$ActionLayoutBuilder putEndAction(final ActionInterfaces.Item.ActionItem action) {
		// add the action at end of the action list
		return this.putAction(action, false);
	}
	
	/**
	 * <p>
	 * Sets the progress action of the layout.
	 * </p>
	 * 
	 * @param start
	 *            Boolean value indicating the position where the action
	 *            will be added:
	 *            <ul>
	 *            <li>if it is {@code true} the action is added to the start
	 *            actions, placed before the title action</li>
	 *            <li>if it is {@code false} the action is added to the end
	 *            actions, placed after the title action</li>
	 *            </ul>
	 * @throws IllegalStateException
	 *             if another progress action has been set for this
	 *             builder.
	 */
	public StandardAppBar$ActionLayoutBuilder putProgressAction(final ActionInterfaces.Item.ActionItem action,
			final boolean start) {
		// Only one progress action is allowed per builder, and a second call throws.
		if (this.progressAction != null) {
			throw new IllegalStateException(StandardAppBar.progressAlreadySetMessage);
		}
		final StandardAppBar$ProgressAction wrapper;
		wrapper = new StandardAppBar$ProgressAction(action);
		this.progressAction = wrapper;
		// add to his list:
		final ArrayList<ActionInterfaces.Item.ActionItem> list;
		list = start ? this.startActions : this.endActions;
		// Unlike the title, the progress wrapper takes its place in the chosen list now, so its
		// position follows call order.
		list.add(wrapper);
		return this;
	}
	
	public StandardAppBar$ActionLayoutBuilder putProgressActionAtEnd(final ActionInterfaces.Item.ActionItem action) {
		return this.putProgressAction(action, false);
	}
	
	@Override
	public void endLayout() {
		// the list comes with this order:
		// first all start action (in index order),
		// then optional a title action,
		// finally all end action (in index order).
		final ArrayList<ActionInterfaces.Item.ActionItem> actions;
		// A fresh list is built on each call, so later put calls do not change what getActions
		// returns.
		actions = new ArrayList<ActionInterfaces.Item.ActionItem>();
		// first the start action
		for (final ActionInterfaces.Item.ActionItem item : this.startActions) {
			actions.add(item);
		}
		// add the title action
		if (this.titleAction != null) {
			actions.add(this.titleAction);
		}
		// finally the end action
		for (final ActionInterfaces.Item.ActionItem item : this.endActions) {
			actions.add(item);
		}
		this.actions = actions;
		// call appbar back
		this.appBar.onEndLayout(this);
	}
	
	@Override
	public List<ActionInterfaces.Item.ActionItem> getActions() {
		// This is null until endLayout has run.
		return this.actions;
	}
	
	/**
	 * {@inheritDoc}
	 * <p>
	 * See {@link #putProgressActionAtEnd(ActionInterfaces$Item$ActionItem)}.
	 * </p>
	 */
	@Override
	public ActionInterfaces.Layout.AppBarLayoutInterface setProgressAction(
			final ActionInterfaces.Item.ActionItem action) {
		return this.putProgressActionAtEnd(action);
	}
	
	/**
	 * {@inheritDoc}
	 * <p>
	 * See {@link #putProgressAction(ActionInterfaces$Item$ActionItem, boolean)}.
	 * </p>
	 */
	@Override
	public ActionInterfaces.Layout.AppBarLayoutInterface setProgressAction(
			final ActionInterfaces.Item.ActionItem action, final boolean atStart) {
		return this.putProgressAction(action, atStart);
	}
	
	/**
	 * {@inheritDoc}
	 * <p>
	 * See {@link #putTitleAction(ActionInterfaces$Item$ActionItem)}.
	 * </p>
	 */
	@Override
	public ActionInterfaces.Layout.AppBarLayoutInterface setTitleAction(final ActionInterfaces.Item.ActionItem action) {
		return this.putTitleAction(action);
	}
	
	/**
	 * {@inheritDoc}
	 * <p>
	 * See {@link #putEndAction(ActionInterfaces$Item$ActionItem)}.
	 * </p>
	 */
	@Override
	public ActionInterfaces.Layout.ActionLayoutInterface addAction(final ActionInterfaces.Item.ActionItem action) {
		return this.putEndAction(action);
	}
	
	/**
	 * {@inheritDoc}
	 * <p>
	 * See {@link #putAction(ActionInterfaces$Item$ActionItem, boolean)}.
	 * </p>
	 */
	@Override
	public ActionInterfaces.Layout.AppBarLayoutInterface addAction(final ActionInterfaces.Item.ActionItem action,
			final boolean atStart) {
		return this.putAction(action, atStart);
	}
}

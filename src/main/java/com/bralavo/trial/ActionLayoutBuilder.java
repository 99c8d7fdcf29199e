/*
 * Collects action items in the order they are added, then hands itself to the listener given at
 * construction when endLayout is called.
 */
package com.bralavo.trial;

import com.bralavo.interfaces.ActionInterfaces;

import java.util.ArrayList;
import java.util.List;

public final class ActionLayoutBuilder implements ActionInterfaces.Layout.ActionLayoutInterface{

	private ArrayList<ActionInterfaces.Item.ActionItem> actions;
	private final LayoutEndListener listener;
	
	public ActionLayoutBuilder(LayoutEndListener listener){
		this.listener = listener;
		actions = new ArrayList<ActionInterfaces.Item.ActionItem>();
	}

	@Override
	public ActionInterfaces.Layout.ActionLayoutInterface addAction(ActionInterfaces.Item.ActionItem action){
		// Duplicates and nulls are kept as given, and returning this lets calls chain.
		actions.add(action);
		return this;
	}
	
	@Override
	public void endLayout(){
		listener.onEndLayout(this);
	}

	@Override
	public List<ActionInterfaces.Item.ActionItem> getActions() {
		// This is the live list, not a copy.
		return actions;
	}
}

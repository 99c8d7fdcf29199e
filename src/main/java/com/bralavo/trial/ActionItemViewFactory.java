/*
 * Builds a view for one action item of type T, given a context and parent container.
 */
package com.bralavo.trial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bralavo.interfaces.ActionInterfaces;

public interface ActionItemViewFactory<T extends ActionInterfaces.Item.ActionItem>{
	public View createView(Context context, T data, ViewGroup parent);
}

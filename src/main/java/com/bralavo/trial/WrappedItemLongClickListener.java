/*
 * Forwards item long clicks to the gallery's stored itemLongClickListener, passing the inner view
 * of a wrapper item. That listener's answer is returned as whether the event was consumed.
 */
package com.bralavo.trial;

import android.view.View;
import android.widget.AdapterView;

import com.bralavo.interfaces.WrapperViewInterface;

class WrappedItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ReflectionGallery gallery;

	WrappedItemLongClickListener(ReflectionGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		View itemView = null;
		if (view instanceof WrapperViewInterface) {
			itemView = ((WrapperViewInterface) view).getWrappedView();
		} else {
			itemView = view;
		}
		return ((ReflectionGallery) gallery).itemLongClickListener.onItemLongClick(parent, itemView, position, id);
	}
}

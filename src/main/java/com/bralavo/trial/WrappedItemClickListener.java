/*
 * Sits between the Gallery and the caller's click listener: a wrapper item view is replaced with
 * the view it wraps, and then the listener stored in the gallery's itemClickListener field is
 * called.
 */
package com.bralavo.trial;

import android.view.View;
import android.widget.AdapterView;

import com.bralavo.interfaces.WrapperViewInterface;

class WrappedItemClickListener implements AdapterView.OnItemClickListener {
	final ReflectionGallery gallery;

	WrappedItemClickListener(ReflectionGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		View itemView = null;
		if (view instanceof WrapperViewInterface) {
			itemView = ((WrapperViewInterface) view).getWrappedView();
		} else {
			itemView = view;
		}
		((ReflectionGallery) gallery).itemClickListener.onItemClick(parent, itemView, position, id);
	}
}

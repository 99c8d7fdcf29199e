/*
 * Forwards selection events to the gallery's stored itemSelectedListener, passing the inner view
 * when the selected item is a wrapper.
 */
package com.bralavo.trial;

import android.view.View;
import android.widget.AdapterView;

import com.bralavo.interfaces.WrapperViewInterface;

class WrappedItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final ReflectionGallery gallery;

	WrappedItemSelectedListener(ReflectionGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		View itemView = null;
		if (view instanceof WrapperViewInterface) {
			itemView = ((WrapperViewInterface) view).getWrappedView();
		} else {
			itemView = view;
		}
		((ReflectionGallery) gallery).itemSelectedListener.onItemSelected(parent, itemView, position, id);
	}

	/**
	 * There is no view to unwrap here, so the call is passed on unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		((ReflectionGallery) gallery).itemSelectedListener.onNothingSelected(parent);
	}

}

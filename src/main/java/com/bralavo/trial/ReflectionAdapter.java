/*
 * Wraps the gallery's real SpinnerAdapter so that each item comes back inside a ReflectionLayout.
 * getView takes a wrapper from the gallery's ViewRecycler by the inner adapter's view type and
 * position, or builds one from the gallery's reflection settings. It then swaps the newly bound
 * child into the wrapper and registers the wrapper as active.
 */
package com.bralavo.trial;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import com.bralavo.widget.adapters.UrlImageAdapter;
import com.bralavo.widget.layouts.ReflectionLayout;

class ReflectionAdapter extends DelegatingAdapter {
	final ReflectionGallery gallery;

	public ReflectionAdapter(ReflectionGallery wrapper, SpinnerAdapter adapter) {
		super(adapter);
		gallery = wrapper;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		super.setAdapter(adapter);
		int typeCount = getAdapter().getViewTypeCount();

		// make sure the recycler is properly configured
		gallery.setViewTypeCount(typeCount);
	}

	@Override
	protected DataSetObserver createObserver() {
		return new AdapterObserver(this);
	}

	boolean isImageAdapter() {
		return getAdapter() instanceof UrlImageAdapter;
	}

	/**
	 * Reporting the ignore type keeps the Gallery from pooling these wrappers itself, which leaves
	 * the pooling to ViewRecycler.
	 */
	@Override
	public int getItemViewType(int position) {
		return -1; // same as AdapterView.ITEM_VIEW_TYPE_IGNORE
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inner adapter's view type, not this adapter's single type, picks the recycler pool.
		int actualViewType = getAdapter().getItemViewType(position);
		View wrappedConverter = convertView != null ? convertView : null;

		if (wrappedConverter == null) {
			// make sure the recycler exists before asking it for a view
			if (gallery.recycler == null) {
				gallery.setViewTypeCount(getAdapter().getViewTypeCount());
			}

			// This can still return null when neither the active pool nor the scrap pool holds
			// this position.
			wrappedConverter = gallery.recycler.getScrapView(actualViewType,
					position);
		}

		ReflectionLayout wrapper = null;
		// Reflection settings are copied only when a wrapper is created, so a reused wrapper keeps
		// the settings it was built with.
		if (wrappedConverter == null) {
			wrapper = new ReflectionLayout(gallery.getContext());
			wrapper.setReflected(gallery.reflected);
			wrapper.setReflectionStrength(gallery.reflectionStrength);
			wrapper.setReflectionHeightFactor(gallery.reflectionHeightFactor);
			wrapper.setFloorGap(gallery.floorGap);
		} else {
			wrapper = (ReflectionLayout) wrappedConverter;
		}

		// get the inner layout we're recycling
		View recycledChild = wrapper.getChildAt(0);
		View newWrappedChild = null;

		if (isImageAdapter()) {
			newWrappedChild = gallery.imageHelper.getView(
					(UrlImageAdapter) getAdapter(), position, recycledChild,
					null);
		} else {
			newWrappedChild = getAdapter().getView(position, recycledChild,
					null);
		}

		// put the new child view into the wrapper in place of the recycled one
		ViewUtils.replaceView(wrapper, recycledChild, newWrappedChild);

		// The wrapper is registered under the inner type so that a later getScrapView or scrapView
		// can find it by position.
		gallery.recycler.addActiveView(actualViewType, position, wrapper);
		return wrapper;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}
}

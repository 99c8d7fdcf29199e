/*
 * Forwards change and invalidation events from the wrapped adapter to its ReflectionAdapter, and
 * on invalidation also empties the gallery's view recycler.
 */
package com.bralavo.trial;

import android.database.DataSetObserver;

class AdapterObserver extends DataSetObserver {
	final ReflectionAdapter owner;

	AdapterObserver(ReflectionAdapter reflectionAdapter) {
		owner = reflectionAdapter;
	}

	@Override
	public void onChanged() {
		owner.notifyDataSetChanged();
	}

	@Override
	public void onInvalidated() {
		owner.notifyDataSetInvalidated();
		// the adapter has become invalidated, clear the recycler
		if (owner.gallery.recycler != null) {
			owner.gallery.recycler.clearAll();
		}
	}
}

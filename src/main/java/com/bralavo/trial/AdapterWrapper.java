/*
 * Wraps another adapter so that a list view sees the inner adapter's counts, items, ids, view
 * types and views, while a single observer relays the inner adapter's change and invalidation
 * events as this wrapper's own notifications.
 */
package com.bralavo.trial;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

/**
 * Provides a simple 1-to-1 mapping with a given adapter, passing all requests on
 * to the internal adapter
 *
 * @param <T>
 */
public class AdapterWrapper<T extends Adapter> extends BaseAdapter{
	private DataSetObserver observer;
	protected T adapter;
	
	public AdapterWrapper(T adapter) {
		this.adapter = adapter;
		// A null adapter fails here, and createObserver runs inside this constructor, so an
		// override must not depend on subclass fields set later.
		this.adapter.registerDataSetObserver(registerObserver());
	}
	
	private DataSetObserver registerObserver(){
		// The observer is made once and reused for every adapter this wrapper holds.
		if(this.observer == null){
			this.observer = createObserver();
		}
		return this.observer;
	}
	
	public T getAdapter(){
		return this.adapter;
	}
	
	public void setAdapter(T adapter){
		// Detaching from the old adapter first stops it from firing this wrapper's notifications
		// after the swap.
		unregisterObserver();
		this.adapter = adapter;
		this.adapter.registerDataSetObserver(registerObserver());
	}
	
	public void unregisterObserver(){
		// The observer field is kept, so a later setAdapter registers the same instance again.
		if(this.adapter != null && this.observer != null){
			this.adapter.unregisterDataSetObserver(observer);
		}
	}
	
	protected DataSetObserver createObserver(){
		return new DataSetObserver() {
			@Override
			public void onChanged() {
				AdapterWrapper.this.notifyDataSetChanged();
			}
			
			@Override
			public void onInvalidated() {
				AdapterWrapper.this.notifyDataSetInvalidated();
			}
		};
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int location) {
		return adapter.getItem(location);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}
	
	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return adapter.getView(position, convertView, parent);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}
}

package com.bralavo.trial;

import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Enabled-state queries go to the wrapped adapter, so the list sees the same disabled rows the
 * wrapped adapter reports.
 */
public class ListAdapterWrapper extends AdapterWrapper<ListAdapter> implements
        WrapperListAdapter {
    public ListAdapterWrapper(ListAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return super.getAdapter();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

}

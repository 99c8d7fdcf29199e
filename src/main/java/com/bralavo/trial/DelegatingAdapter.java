package com.bralavo.trial;

import android.widget.SpinnerAdapter;

/**
 * Adapter wrapper for galleries, which take a SpinnerAdapter.
 */
public class DelegatingAdapter extends AdapterWrapper<SpinnerAdapter> {

    public DelegatingAdapter(SpinnerAdapter adapter) {
        super(adapter);
    }

    public SpinnerAdapter getWrappedAdapter() {
        return getAdapter();
    }
}

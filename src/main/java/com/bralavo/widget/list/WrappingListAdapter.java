/*
 * Adapter layer that DuxListView puts around the caller's adapter. It reports whether the wrapped
 * adapter is a UrlImageAdapter or a LoadOnDemandAdapter, and for image adapters it builds rows
 * through the list's ImageHelper.
 */
package com.bralavo.widget.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.bralavo.trial.ListAdapterWrapper;
import com.bralavo.widget.adapters.LoadOnDemandAdapter;
import com.bralavo.widget.adapters.UrlImageAdapter;

class WrappingListAdapter extends ListAdapterWrapper
{

    public WrappingListAdapter(DuxListView listview, ListAdapter adapter)
    {
        super(adapter);
        listView = listview;
    }

    /**
     * True when the wrapped adapter is a UrlImageAdapter.
     */
    boolean isUrlImageAdapter()
    {
        return getWrappedAdapter() instanceof UrlImageAdapter;
    }

    /**
     * Drives footer visibility and checkLoadMore in DuxListView. A null wrapped adapter gives
     * false.
     */
    boolean isLoadOnDemand()
    {
        return getWrappedAdapter() instanceof LoadOnDemandAdapter;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Rows of a UrlImageAdapter are built through the list's ImageHelper instead of the
        // wrapped adapter's own getView.
        if (isUrlImageAdapter())
            return listView.imageCacheHolder.getView((UrlImageAdapter) getWrappedAdapter(), position, convertView, parent);
        else
            return super.getView(position, convertView, parent);
    }

    final DuxListView listView;
}

package com.bralavo.widget.adapters;

import android.view.View;
import android.widget.BaseAdapter;

import com.bralavo.interfaces.OnRefreshListener;

/**
 * Adapter of a list that loads more rows when it is scrolled to its end: DuxListView asks it
 * whether there are more, shows its loading view in the footer and, when it should autoload,
 * runs it as the refresh listener of a background load.
 */
public abstract class LoadOnDemandAdapter extends BaseAdapter implements OnRefreshListener {

    /**
     * Whether rows exist after lastPosition (-1 for an empty list).
     */
    public abstract boolean hasMore(int lastPosition);

    /**
     * Whether reaching lastPosition starts the load at once, rather than on the loading view.
     */
    public abstract boolean shouldAutoload(int lastPosition);

    /**
     * The footer view shown while more rows load; convertView is the one shown before, or null.
     */
    public abstract View getLoadingView(int lastPosition, View convertView, boolean autoload);
}

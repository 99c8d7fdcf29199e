/*
 * Callback interface with one no-argument method that signals a scroll change.
 */
package com.bralavo.widget.list;

public interface DuxAutoScrollListView$OnScrollChangedListener
{
    public abstract void onScrollChanged();
}

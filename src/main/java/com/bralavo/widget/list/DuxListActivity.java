/*
 * Hosts a DuxListView inside an Activity. ensureContentView inflates the layout lazily, and
 * onContentChanged then binds listView from the android.R.id.list view, attaches the empty view
 * and the click relay, and posts a focus offer. The adapter is kept in listAdapter, so a later
 * content change can reapply it to the new list. Row clicks reach the overridable onListItemClick
 * through ItemClickRelay. onDestroy cancels the posted focus runnable.
 */
package com.bralavo.widget.list;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.LayoutKeys;

public class DuxListActivity extends Activity
{

    private ListAdapter listAdapter;
    /**
     * Null until onContentChanged binds it. The selection getters and setSelection read it
     * directly, so the content view must already exist when they are called.
     */
    DuxListView listView;
    private Handler handler = new Handler();
    private boolean contentChanged = false;
    private Runnable focusRunnable = new ListFocusOffer(this);
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickRelay(this);

    private void ensureContentView()
    {
        // setContentView triggers onContentChanged, which assigns listView, so later calls skip
        // this step.
        if (listView == null)
        {
            setContentView(DisplayUtils.getQuaternaryConfigInt(LayoutKeys.LIST_CONTENT));
        }
    }

    public ListAdapter getListAdapter()
    {
        return listAdapter;
    }

    public DuxListView getListView()
    {
        ensureContentView();
        return listView;
    }

    public long getSelectedItemId()
    {
        return listView.getSelectedItemId();
    }

    public int getSelectedItemPosition()
    {
        return listView.getSelectedItemPosition();
    }

    @Override
    public void onContentChanged()
    {
        super.onContentChanged();
        View emptyView = findViewById(android.R.id.empty);
        // The cast throws ClassCastException if the view with this id is not a DuxListView.
        listView = (DuxListView) findViewById(android.R.id.list);
        if (listView == null)
        {
            throw new RuntimeException("Your content must have a DuxListView whose id attribute is 'android.R.id.list'");
        }
        else
        {
            if (emptyView != null)
                listView.setEmptyView(emptyView);
            listView.setOnItemClickListener(itemClickListener);
            // Skipped on the first content change. On later ones, the stored adapter is set on the
            // newly found list.
            if (contentChanged)
            {
                setListAdapter(listAdapter);
            }
            handler.post(focusRunnable);
            contentChanged = true;
        }
    }

    @Override
    protected void onDestroy()
    {
        // Drops a focus offer that is still queued, so it does not run after the activity is
        // destroyed.
        handler.removeCallbacks(focusRunnable);
        super.onDestroy();
    }

    protected void onListItemClick(DuxListView l, View v, int position, long id)
    {
    // do nothing. Expected to be overridden in extending classes.
    }

    @Override
    protected void onRestoreInstanceState(Bundle state)
    {
        // Creates the list before the superclass restores saved view state, so that state has a
        // view to go into.
        ensureContentView();
        super.onRestoreInstanceState(state);
    }

    public void setListAdapter(ListAdapter adapter)
    {
        synchronized (this)
        {
            ensureContentView();
            listAdapter = adapter;
            listView.setAdapter(adapter);
        }
    }

    public void setSelection(int position)
    {
        listView.setSelection(position);
    }

    static class ListFocusOffer implements Runnable
    {

        public void run()
        {
            activity.listView.focusableViewAvailable(activity.listView);
        }

        ListFocusOffer(DuxListActivity owner)
        {
            activity = owner;
        }

        final DuxListActivity activity;
    }

    static class ItemClickRelay implements AdapterView.OnItemClickListener
    {

        public void onItemClick(AdapterView parent, View v, int position, long id)
        {
            activity.onListItemClick((DuxListView) parent, v, position, id);
        }

        ItemClickRelay(DuxListActivity owner)
        {
            activity = owner;
        }

        final DuxListActivity activity;
    }

}

package com.bralavo.widget.list;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards item clicks to onListItemClick. The parent is cast to DuxListView, the only list this
 * listener is set on.
 */
class DuxListActivity$2 implements AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView adapterview, View v, int position, long id)
    {
        activity.onListItemClick((DuxListView) adapterview, v, position, id);
    }

    DuxListActivity$2(DuxListActivity duxlistactivity)
    {
        activity = duxlistactivity;
    }

    final DuxListActivity activity;
}

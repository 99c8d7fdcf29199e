package com.bralavo.widget.list;

/**
 * Offers the list as the initially focused view; posted from onContentChanged.
 */
class DuxListActivity$1 implements Runnable
{

    public void run()
    {
        activity.listView.focusableViewAvailable(activity.listView);
    }

    DuxListActivity$1(DuxListActivity duxlistactivity)
    {
        activity = duxlistactivity;
    }

    final DuxListActivity activity;
}

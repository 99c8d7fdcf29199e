/*
 * Hooks each SegmentedButton child of the owning group as it is added or removed. A button added
 * without an id gets one, and every added button gets the group's shared check listener; a removed
 * button loses it. Every event, whatever the parent or child, is then passed on to the optional
 * delegate, which the group fills in place of a normal hierarchy listener.
 */
package com.bralavo.widget.tabs;

import android.view.View;
import android.view.ViewGroup;

class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    final SegmentedButtonGroup group;

    ViewGroup.OnHierarchyChangeListener delegate;

    HierarchyListener(SegmentedButtonGroup g) {
        group = g;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if ((parent == group) && (child instanceof SegmentedButton)) {
            // Buttons without an id get their identity hash so findViewById and checkedId can
            // reach them.
            if (child.getId() == View.NO_ID) {
                child.setId(child.hashCode());
            }
            ((SegmentedButton) child)
                    .setOnCheckedChangeWidgetListener(group.buttonCheckListener);
        }
        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if ((parent == group) && (child instanceof SegmentedButton)) {
            ((SegmentedButton) child).setOnCheckedChangeWidgetListener(null);
        }
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}

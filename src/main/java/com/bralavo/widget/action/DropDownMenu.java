/*
 * Popup built on StubActionPopup that shows its actions as text rows with a leading icon. The
 * constructor looks up the list container in the content view and clears the title. prepareLayout
 * then inflates one row per action and appends it. When dismiss-on-click is on and an action has a
 * listener, a click first schedules a delayed dismiss and then runs that listener. getStubLayoutId
 * tells the base class which menu layout to use.
 */
package com.bralavo.widget.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.interfaces.ActionInterfaces;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.ResourceNames;
import com.bralavo.trial.StubActionPopup;

import java.util.List;

public class DropDownMenu extends StubActionPopup {
    private static final int menuLayoutId = DisplayUtils.getQuaternaryConfigInt(ResourceNames.Layouts.DROP_DOWN_MENU);
    private static final int itemLayoutId = DisplayUtils.getQuaternaryConfigInt(ResourceNames.Layouts.DROP_DOWN_MENU_ITEM);
    /**
     * These layout and id values are resolved once, when the class is initialised.
     */
    private static final int listContainerId = DisplayUtils.getQuinaryConfigInt(ResourceNames.Ids.DROP_DOWN_LIST);

    ViewGroup listContainer;

    public DropDownMenu(Context context) {
        super(context);

        // The view found under listContainerId must be a ViewGroup for this cast to succeed.
        this.listContainer = ((ViewGroup) getContentView().findViewById(listContainerId));
        setTitle(null);
    }

    private View createItemView(String title, Drawable icon, View.OnClickListener listener) {
        // Inflated with no parent and cast, so the item layout's root must be a TextView.
        TextView v = (TextView) this.layoutInflater.inflate(itemLayoutId, null);
        // The icon sits at the start of the text at its intrinsic size; a null icon leaves that
        // side empty.
        v.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        v.setText(title);
        // A null listener leaves the row without a click handler.
        if (listener != null)
            v.setOnClickListener(listener);

        return v;
    }

    protected void prepareLayout() {
        List<ActionInterfaces.Item.ActionItem> actions = getActions();
        // Rows are appended to whatever listContainer already holds, one per action, in list
        // order.
        for (int i = 0; i < actions.size(); i++) {
            final View.OnClickListener itemListener;
            String title = actions.get(i).getTitle();
            Drawable icon = actions.get(i).getIcon();

            final View.OnClickListener listenerAsOnClickListener = actions.get(i).getListenerAsOnClickListener();
            // Wrapped only when both conditions hold. For example, with dismiss-on-click off, the
            // action's own listener is used unchanged, and a null listener stays null either way.
            if ((listenerAsOnClickListener != null) && (isDismissOnClick()))
                itemListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dismiss is scheduled before the action's listener runs.
                        dismissWithDelay();
                        listenerAsOnClickListener.onClick(v);
                    }
                };
            else
                itemListener = listenerAsOnClickListener;

            View menuItem = createItemView(title, icon, itemListener);
            // Every row is made focusable and clickable, even one with no listener.
            menuItem.setFocusable(true);
            menuItem.setClickable(true);
            this.listContainer.addView(menuItem);
        }
    }

    protected int getStubLayoutId() {
        return menuLayoutId;
    }
}

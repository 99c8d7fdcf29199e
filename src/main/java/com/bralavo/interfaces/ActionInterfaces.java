package com.bralavo.interfaces;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Namespace only: the action item the app bars, popups, menus, tabs and dashboards show, the
 * builders that lay them out and the popup windows that hold them.
 */
public final class ActionInterfaces {

    private ActionInterfaces() {}

    public static final class Item {
        private Item() {}

        /**
         * An icon, a title and the listener that runs when the item's view is used.
         */
        public static class ActionItem {

            public interface OnActionListener {
                public void onAction(View view, ActionItem action);
            }

            private final Drawable icon;
            private final String title;
            private final OnActionListener onActionListener;

            /**
             * An item with nothing of its own, for subclasses that mark or wrap another item.
             */
            protected ActionItem() {
                this(null, null, null);
            }

            public ActionItem(Drawable icon, String title, OnActionListener listener) {
                this.icon = icon;
                this.title = title;
                this.onActionListener = listener;
            }

            public Drawable getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public OnActionListener getOnActionListener() {
                return onActionListener;
            }

            /**
             * The listener as a click listener on the item's view, or null when the item has none.
             */
            public View.OnClickListener getListenerAsOnClickListener() {
                if (onActionListener == null) {
                    return null;
                }
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onActionListener.onAction(view, ActionItem.this);
                    }
                };
            }
        }
    }

    public static final class Layout {
        private Layout() {}

        /**
         * Collects actions in order; endLayout hands them to the widget that began the layout.
         */
        public interface ActionLayoutInterface {
            public ActionLayoutInterface addAction(Item.ActionItem action);
            public void endLayout();
            public List<Item.ActionItem> getActions();
        }

        public interface AppBarLayoutInterface extends ActionLayoutInterface {
            public AppBarLayoutInterface addAction(Item.ActionItem action, boolean atStart);
            public AppBarLayoutInterface setProgressAction(Item.ActionItem action);
            public AppBarLayoutInterface setProgressAction(Item.ActionItem action, boolean atStart);
            public AppBarLayoutInterface setTitleAction(Item.ActionItem action);
        }
    }

    public static final class Window {
        private Window() {}

        public interface PopupWindowInterface {
            public void show(View anchor);
            public void show(View anchor, int xPos, int yPos);
            public boolean isShowing();
            public void dismiss();
        }

        public interface ActionWindowInterface extends PopupWindowInterface {
            public void setAnimationStyle(int animationStyle);
            public void setBackgroundDrawable(Drawable background);
            public void setDismissOnClick(boolean dismiss);
            public void setDismissOnClick(boolean dismiss, int delay);
            public void setOnDismissListener(PopupWindow.OnDismissListener listener);
            public void setTitle(String title);
        }
    }
}

package com.bralavo.interfaces;

import android.view.View;

import com.bralavo.cache.UrlImageCache;

/**
 * Namespace only: the common face of the flow galleries and the wall's cell click listener.
 */
public final class GalleryFlowInterfaces {

    private GalleryFlowInterfaces() {}

    public interface GalleryFlowViewInterface {
        public UrlImageCache getImageCache();
        public void setImageCache(UrlImageCache cache);
        /**
         * The selected item's own view, not the wrapper the gallery puts around it.
         */
        public View getSelectedWrappedView();
        /**
         * 0 or less leaves flings unlimited.
         */
        public void setMaxFlingVelocity(float maxFlingVelocity);
        public void setScrollingEnabled(boolean enabled);
    }

    public static final class Wall {
        private Wall() {}

        public interface OnCellClickListener {
            /**
             * parent is the wall (a GalleryFlowWall), cell the tapped cell view.
             */
            public void onCellClick(View parent, View cell, int position, long id);
        }
    }
}

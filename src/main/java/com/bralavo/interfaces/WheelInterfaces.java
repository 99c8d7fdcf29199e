/*
 * Defines the contracts for wheel-style selector views: the adapters that feed them, the listeners
 * they notify, and the view types themselves. WheelViewInterface is the shared base, covering
 * selection, fling callbacks, the selection and scroll listeners and the scroll interpolator. The
 * spinner and carousel interfaces extend it, each with its own adapter type and extras.
 * BaseWheelAdapter lets an ordinary BaseAdapter serve as a wheel adapter that is not cyclical
 * unless a subclass overrides isCyclical.
 */
package com.bralavo.interfaces;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

public class WheelInterfaces {

    private WheelInterfaces () {}

    public static class Adapters {
        private Adapters () {}

        /**
         * Extends the plain Android Adapter with one question, whether the item list wraps around;
         * BaseWheelAdapter answers false.
         */
        public interface WheelAdapterInterface extends Adapter {
            public boolean isCyclical ();
        }

        public abstract static class BaseWheelAdapter
                extends BaseAdapter
                implements WheelAdapterInterface {
            /**
             * Default for adapters built on BaseWheelAdapter, so a subclass overrides it only to
             * make its wheel cyclical.
             */
            @Override
            public boolean isCyclical() { return false; }
        }
    }

    public static class Listeners {
        private Listeners () {}

        public interface OnWheelItemClickListener {
            public void onItemClick (Views.WheelViewInterface parent,
                    View view, int position, long id);
        }

        public interface OnWheelItemSelectedListener {
            public void onItemSelected (Views.WheelViewInterface parent, View view,
                    int position, long id);
        }

        public interface OnWheelScrollListener {
            public void onScrollStarted (Views.WheelViewInterface parent);
            public void onScrolling (Views.WheelViewInterface parent, float amount);
            public void onScrollFinished (Views.WheelViewInterface parent);
        }
    }

    public static class Views {
        private Views () {}

        public interface WheelCarouselInterface
                extends WheelViewInterface {
            /**
             * The carousel takes a SpinnerAdapter, while WheelSpinnerInterface takes the narrower
             * WheelAdapterInterface.
             */
            public SpinnerAdapter getAdapter ();
            public void setAdapter (SpinnerAdapter adapter);

            public Listeners.OnWheelItemClickListener getOnWheelItemClickListener ();
            public void setOnWheelItemClickListener (Listeners.OnWheelItemClickListener listener);

            void setCallbackOnUnselectedItemClick (boolean callbackOnUnselectedItemClick);
        }

        public interface WheelContainerInterface {
            public void setCasingDrawable (Drawable drawable);
            public void setCasingDrawable (int resId);
        }

        public interface WheelSpinnerInterface
                extends WheelViewInterface {
            public void setFrameColor (int color);
            public int getFrameColor ();

            public void setFaceColor (int color);
            public int getFaceColor ();

            /**
             * Face colour is the first argument and frame colour the second.
             */
            public void setColors (int faceColor, int frameColor);

            public void setVisibleItems (int visibleItems);

            public Adapters.WheelAdapterInterface getAdapter ();
            public void setAdapter (Adapters.WheelAdapterInterface adapter);

            public View getLeftStaticView();
            public void setLeftStaticView (View view);

            public View getRightStaticView();
            public void setRightStaticView (View view);
        }

        public interface WheelViewInterface {
            /**
             * Gives callers the implementing object as an Android View, so layouts can hold it
             * without knowing the concrete class.
             */
            public View asView ();

            public int getSelection ();
            public void setSelection (int position);
            public void setSelection (int position, boolean animate);
            /**
             * The three overloads differ only in what follows the position: nothing, an animation
             * flag, or an int offset.
             */
            public void setSelection (int position, int offset);

            public void setCallbackDuringFling(boolean callbackDuringFling);

            public View getSelectedView ();

            public WheelInterfaces.Listeners.OnWheelItemSelectedListener getOnWheelItemSelectedListener ();
            public void setOnWheelItemSelectedListener (WheelInterfaces.Listeners.OnWheelItemSelectedListener listener);

            public Listeners.OnWheelScrollListener getOnWheelScrollListener ();
            public void setOnWheelScrollListener (Listeners.OnWheelScrollListener listener);

            public void setInterpolator (Interpolator interpolator);
        }
    }
}

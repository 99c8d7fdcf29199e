/*
 * Defines how a pull-to-refresh widget gets its indicator. A factory builds a LoadingView for one
 * pull direction, the widget places it through asView, and then notifies it of each change among
 * the pull, release and loading states.
 */
package com.bralavo.interfaces;

import android.content.Context;

public final class PullToRefreshInterfaces {

    public static final class Factories {
        private Factories () {}

        public interface LoadingViewFactory {
            public Views.LoadingView createLoadingView (Context context, PullDirections direction);
        }
    }

    public enum PullDirections { PULL_DOWN, PULL_UP };

    public enum States { STATE_PULL, STATE_RELEASE, STATE_LOADING };

    public static final class Views {
        private Views () {}

        public interface LoadingView {
            public android.view.View asView ();
            public void onStateChanged (States state);
        }
    }

    private PullToRefreshInterfaces () {}
}

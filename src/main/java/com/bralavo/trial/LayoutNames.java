package com.bralavo.trial;

/**
 * Layout names in the host's res for the pull-to-refresh loading view.
 */
public final class LayoutNames {
    public static final String loadingView = "bralavo_loading_view";
}

package com.bralavo.trial;

/**
 * String names in the host's res for the labels of the pull-to-refresh loading view.
 */
public final class StringNames {
    public static final String pullLabel = "bralavo_pull_label";
    public static final String releaseLabel = "bralavo_release_label";
    public static final String loadingLabel = "bralavo_loading_label";
}

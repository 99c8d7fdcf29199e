package com.bralavo.trial;

/**
 * Id names in the host's res for the views of the pull-to-refresh loading view.
 */
public final class IdNames {
    public static final String text = "bralavo_loading_text";
    public static final String progress = "bralavo_loading_progress";
    public static final String arrow = "bralavo_loading_arrow";
}

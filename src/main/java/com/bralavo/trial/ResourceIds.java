package com.bralavo.trial;

/**
 * Id names in the host's res for the dashboard's views.
 */
public final class ResourceIds {
    public static final String defaultSize = "bralavo_dashboard_label";
    public static final String pager = "bralavo_pager";
    public static final String pageIndicator = "bralavo_page_indicator";
}

package com.bralavo.trial;

/**
 * Layout names in the host's res.
 */
public final class LayoutKeys {
    public static final String LIST_CONTENT = "bralavo_list_content";
    public static final String actionWindow = "bralavo_action_window";
    public static final String dashboardItem = "bralavo_dashboard_item";
}

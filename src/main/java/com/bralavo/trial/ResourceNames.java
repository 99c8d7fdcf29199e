package com.bralavo.trial;

/**
 * Names of the library's resources in the host's res, by type, for the ConfigManager lookups.
 */
public final class ResourceNames {

    private ResourceNames() {
    }

    public static final class Ids {
        public static final String ACTION_DRAWER_CONTAINER = "bralavo_drawer_container";
        public static final String DROP_DOWN_LIST = "bralavo_drop_down_list";
        public static final String actionList = "bralavo_action_list";
        public static final String topArrow = "bralavo_top_arrow";
        public static final String bottomArrow = "bralavo_bottom_arrow";
        public static final String content = "bralavo_content";
        public static final String title = "bralavo_title";
        public static final String host = "bralavo_host";
        public static final String shadow = "bralavo_shadow";
        public static final String dateWheel = "bralavo_date_wheel";
        public static final String hourWheel = "bralavo_hour_wheel";
        public static final String minuteWheel = "bralavo_minute_wheel";
        public static final String amPmWheel = "bralavo_am_pm_wheel";
        public static final String weekdayText = "bralavo_weekday_text";
        public static final String dateText = "bralavo_date_text";
    }

    public static final class Layouts {
        public static final String DROP_DOWN_MENU = "bralavo_drop_down_menu";
        public static final String DROP_DOWN_MENU_ITEM = "bralavo_drop_down_menu_item";
        public static final String PATH_MENU_ITEM = "bralavo_path_menu_item";
        public static final String stubPopup = "bralavo_stub_popup";
        public static final String stubPopupAlt = "bralavo_stub_popup_alt";
        public static final String textItem = "bralavo_wheel_text_item";
        public static final String dateItem = "bralavo_wheel_date_item";
    }

    public static final class Layout {
        public static final String actionButton = "bralavo_action_button";
        public static final String actionProgress = "bralavo_action_progress";
        public static final String actionTitle = "bralavo_action_title";
    }

    public static final class Styles {
        public static final String leftBelow = "BralaVo_Animation_LeftBelow";
        public static final String centerBelow = "BralaVo_Animation_CenterBelow";
        public static final String rightBelow = "BralaVo_Animation_RightBelow";
        public static final String leftAbove = "BralaVo_Animation_LeftAbove";
        public static final String centerAbove = "BralaVo_Animation_CenterAbove";
        public static final String rightAbove = "BralaVo_Animation_RightAbove";
        public static final String fade = "BralaVo_Animation_Fade";
        public static final String appBar = "BralaVo_AppBar";
    }

    public static final class Drawables {
        public static final String calloutBase = "bralavo_callout_base";
        public static final String calloutLeftArrow = "bralavo_callout_left_arrow";
        public static final String calloutTopArrow = "bralavo_callout_top_arrow";
        public static final String calloutRightArrow = "bralavo_callout_right_arrow";
        public static final String calloutBottomArrow = "bralavo_callout_bottom_arrow";
    }
}

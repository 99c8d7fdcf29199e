package com.bralavo.trial;

/**
 * Names of the wheel's default resources in the host's res.
 */
public final class ResourceTable {

    private ResourceTable() {
    }

    public static final class StringGroup {
        public static final String defaultStyle = "BralaVo_Wheel";
    }
}

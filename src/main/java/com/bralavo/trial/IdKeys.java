package com.bralavo.trial;

/**
 * Id names in the host's res.
 */
public final class IdKeys {
    public static final String actionStub = "bralavo_action_stub";
    public static final String title = ResourceNames.Ids.title;
    public static final String actionGrid = "bralavo_action_grid";
}

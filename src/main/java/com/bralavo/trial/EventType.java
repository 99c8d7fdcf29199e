package com.bralavo.trial;

/**
 * Log tags of the trial notices, passed as the first string to ReflectionHelper.invokeStringMethod.
 */
public final class EventType {

    public static final String DEFAULT = "BralaVo";
    public static final String TICK = "BralaVo";
    public static final String defaultType = DEFAULT;

    private EventType() {
    }
}

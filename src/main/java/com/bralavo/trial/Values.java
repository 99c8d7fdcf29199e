package com.bralavo.trial;

/**
 * Reads header values that may be missing.
 */
final class Values {

    private Values() {
    }

    static boolean asBoolean(Object value) {
        return value != null && Boolean.parseBoolean(value.toString());
    }

    static boolean asBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    static String asString(Object value) {
        return value == null ? null : value.toString();
    }
}

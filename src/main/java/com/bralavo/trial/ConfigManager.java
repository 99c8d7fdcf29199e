package com.bralavo.trial;

/**
 * Looks the library's resources up by name in the host's package, one lookup per resource type.
 * A name the host does not hold gives 0.
 */
public final class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public int getPrimary(String name) {
        return lookup(name, "style");
    }

    public int getSecondary(String name) {
        return lookup(name, "drawable");
    }

    public int getTertiary(String name) {
        return lookup(name, "color");
    }

    public int getQuaternary(String name) {
        return lookup(name, "layout");
    }

    public int getQuinary(String name) {
        return lookup(name, "id");
    }

    public int getSenary(String name) {
        return lookup(name, "string");
    }

    public int getSeptenary(String name) {
        return lookup(name, "attr");
    }

    private int lookup(String name, String type) {
        return BralaVoCore.getApplication().getResources().getIdentifier(name, type,
                BralaVoCore.getPackageName2());
    }
}

// Stand-in for the AppLovin SDK's named setting with a default value (SDK not served).
package com.applovin.impl.sdk.c;

public final class Setting<T> {
    public final String name;
    public final T defaultValue;

    private Setting(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static <T> Setting<T> create(String name, T defaultValue) {
        return new Setting<>(name, defaultValue);
    }
}

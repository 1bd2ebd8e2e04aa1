// Stand-in for the AppLovin SDK's named setting with a default value (com.applovin.impl.sdk.c.b_2).
package com.applovin.impl.sdk.c;

public final class b_2<T> {
    public final String name;
    public final T defaultValue;

    private b_2(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static <T> b_2<T> a(String name, T defaultValue) {
        return new b_2<>(name, defaultValue);
    }
}

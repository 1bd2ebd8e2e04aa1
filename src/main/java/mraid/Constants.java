package mraid;

import ads.component.Logger2;

public final class Constants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int logLevel = Logger2.logLevel;
    }

}

// Stand-in for AppLovin MAX's error (not served by any registry).
package com.applovin.mediation;

public final class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getAdLoadFailureInfo() {
        return "code " + code;
    }
}

// Stand-in for the Smaato SDK's MraidJsProperties (SDK not served): the properties a creative sets, kept by name; bad values are reported.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.richmedia.mraid.exception.MraidException;

import java.util.HashMap;
import java.util.Map;

public final class MraidJsProperties {
    public final Map<String, Map<String, String>> properties = new HashMap<>();

    public static void setExpandProperties(MraidJsProperties target, Map<String, String> params, boolean isUserClick) {
        target.properties.put("expandProperties", new HashMap<>(params));
    }

    public static void setOrientationProperties(MraidJsProperties target, Map<String, String> params, boolean isUserClick) {
        target.properties.put("orientationProperties", new HashMap<>(params));
    }

    public static void setResizeProperties(MraidJsProperties target, Map<String, String> params, boolean isUserClick) {
        target.properties.put("resizeProperties", new HashMap<>(params));
    }

    public static void c(MraidException exception, ErrorListener listener) {
        listener.onError(exception);
    }

    public static void d(MraidException exception, ErrorListener listener) {
        listener.onError(exception);
    }
}

// Stand-in for the Smaato SDK's MraidJsMethods (SDK not served): the MRAID methods a creative calls, handed by name with their parameters to the receiver; open, expand and playVideo only on a user click.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;

import java.util.HashMap;
import java.util.Map;

public final class MraidJsMethods {
    public final BiConsumer<String, Map<String, String>> receiver;

    public MraidJsMethods(BiConsumer<String, Map<String, String>> receiver) {
        this.receiver = receiver;
    }

    private static void call(MraidJsMethods methods, String name, Map<String, String> params, boolean allowed) {
        if (allowed) {
            methods.receiver.accept(name, new HashMap<>(params));
        }
    }

    public static void handleClose(MraidJsMethods methods, Map<String, String> params, boolean isUserClick) {
        call(methods, "close", params, true);
    }

    public static void handleExpand(MraidJsMethods methods, Map<String, String> params, boolean isUserClick) {
        call(methods, "expand", params, isUserClick);
    }

    public static void handleOpen(MraidJsMethods methods, Map<String, String> params, boolean isUserClick) {
        call(methods, "open", params, isUserClick);
    }

    public static void handleResize(MraidJsMethods methods, Map<String, String> params, boolean isUserClick) {
        call(methods, "resize", params, true);
    }

    public static void handlePlayVideo(MraidJsMethods methods, Map<String, String> params, boolean isUserClick) {
        call(methods, "playVideo", params, isUserClick);
    }

    /** A URL to open, handed on with its method name. */
    public static void openUrl(String url, BiConsumer<String, String> consumer) {
        consumer.accept("open", url);
    }

    /** A video URL to play, handed on with its method name. */
    public static void playVideoUrl(String url, BiConsumer<String, String> consumer) {
        consumer.accept("playVideo", url);
    }

    public static void unload(BiConsumer<String, String> consumer) {
        consumer.accept("unload", null);
    }

    public static void close(BiConsumer<String, String> consumer) {
        consumer.accept("close", null);
    }
}

/*
 * Loads the ffmpeg-android native library when the class is first used and runs a command through
 * the native execute, passing logPath and the arguments as an array. run logs the status and
 * treats any non-negative value as success; FFmpegHolder keeps one shared instance.
 */
package com.welnedor.android.ffmpeg;

import android.util.Log;

import java.util.List;

public class FFmpeg {
    static {
        System.loadLibrary("ffmpeg-android");
    }

    public String logPath;
    public static final int DEFAULT_FLAGS = 0;

    private native int execute(String logPath, String[] cmd);

    public static final class FFmpegHolder {
        public static FFmpeg instance = new FFmpeg();
    }

    public final boolean run(final List<String> cmd) {
        final String[] params = cmd.toArray(new String[0]);
        final int status = execute(logPath, params);
        Log.v("ffmpeg", "execute result: " + status);
        return status >= 0;
    }
}

package app.video.tracking;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public final class SessionHolder {
    public static final int NONE;
    public MessageChannel session;

    static {
        // NONE is 0, the same as an int field's default.
        NONE = 0;
    }
}

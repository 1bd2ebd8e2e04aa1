/*
 * Mutable holder for one MessageChannel session reference.
 */
package app.video.tracking;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public final class SessionHolder {
    public static final int NONE = 0;
    public MessageChannel session;
}

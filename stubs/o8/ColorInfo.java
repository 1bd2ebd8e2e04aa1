// Stand-in for ExoPlayer's ColorInfo and its CREATOR (not served).
package o8;

import p6.Bundleable;

public final class ColorInfo implements Bundleable {
    /**
     * Ignores the bundle, unlike ExoPlayer's, which reads color fields.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new ColorInfo();
}

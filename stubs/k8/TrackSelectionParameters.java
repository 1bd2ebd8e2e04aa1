// Stand-in for ExoPlayer's TrackSelectionParameters and its Builder (not served), read from a bundle.
package k8;

import android.os.Bundle;

import p6.Bundleable;

public class TrackSelectionParameters implements Bundleable {
    public final Bundle bundle;

    public TrackSelectionParameters(Builder builder) {
        bundle = builder.bundle;
    }

    public static class Builder {
        public final Bundle bundle;

        /**
         * Reads no fields here, unlike ExoPlayer's Builder.
         */
        public Builder(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}

// Stand-in for ExoPlayer's DefaultTrackSelector and its SelectionOverride (not served).
package k8;

import p6.Bundleable;

public class DefaultTrackSelector {
    public static final class SelectionOverride implements Bundleable {
        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public SelectionOverride(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            // Keeps the given order here; ExoPlayer's SelectionOverride also sorts this copy.
            this.tracks = tracks.clone();
            this.type = type;
        }

        /** The bundle key of a field. */
        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}

// Stand-in for ExoPlayer's Bundleable and its Creator (not served).
package p6;

import android.os.Bundle;

/**
 * This lacks toBundle, which ExoPlayer's Bundleable declares.
 */
public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}

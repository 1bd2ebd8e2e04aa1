// Stand-in for ExoPlayer's BundleableUtil (not served): rebuilds bundled values with their creators.
package n8;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import p6.Bundleable;

public final class BundleableUtil {
    /** The given default when there is no list. */
    public static List fromBundleNullableList(Bundleable.Creator creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        List<Bundleable> values = new ArrayList<>();
        for (Bundle bundle : bundles) {
            values.add(creator.fromBundle(bundle));
        }
        return values;
    }

    public static Bundleable fromNullableBundle(Bundleable.Creator creator, Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }
}

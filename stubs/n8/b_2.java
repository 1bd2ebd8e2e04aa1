// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: BundleableUtil (n8.b_2): rebuilds bundled values with their creators.
package n8;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import p6.h_2;

public final class b_2 {
    /** fromBundleNullableList: the given default when there is no list. */
    public static List b(h_2.a_2 creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        List<h_2> values = new ArrayList<>();
        for (Bundle bundle : bundles) {
            values.add(creator.e(bundle));
        }
        return values;
    }

    /** fromNullableBundle */
    public static h_2 c(h_2.a_2 creator, Bundle bundle) {
        return bundle == null ? null : creator.e(bundle);
    }
}

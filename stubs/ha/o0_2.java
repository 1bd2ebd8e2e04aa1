// Stand-in for Guava's ImmutableList (o0_2, as shaded into ExoPlayer; not served): its empty list e.
package ha;

import java.util.Collections;
import java.util.List;

public final class o0_2 {
    public static final List e = Collections.emptyList();
}

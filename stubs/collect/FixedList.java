// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: Guava's ImmutableList (as shaded; not served) and its builder.
package collect;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;

public final class FixedList {
    public static ArrayFixedList copyOf(Collection<?> values) {
        return new ArrayFixedList(new ArrayList<Object>(values));
    }

    public static final class Builder {
        public final ArrayList<Object> values = new ArrayList<>();

        public AbstractCollection build() {
            return new ArrayFixedList(new ArrayList<>(values));
        }
    }
}

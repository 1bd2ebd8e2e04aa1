// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: Guava's RegularImmutableList (as shaded; not served).
package collect;

import java.util.AbstractList;
import java.util.List;

public final class ArrayFixedList extends AbstractList<Object> {
    private final List<Object> values;

    ArrayFixedList(List<Object> values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}

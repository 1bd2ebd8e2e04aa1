package app.telemetry;

import java.util.Comparator;

/**
 * Treats every pair as equal, so a stable sort keeps the input order.
 */
public final class NullComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return 0;
    }
}

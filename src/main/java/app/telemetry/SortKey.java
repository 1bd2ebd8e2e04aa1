/*
 * A key ordered first by type, with PRIMARY first, and then by ascending index; it also carries a
 * version and an attribute map.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SortKey implements Comparable {
    public KeyType type;
    public int index;
    public int version;
    public HashMap attributes = new HashMap();

    public SortKey(KeyType keyType) {
        type = keyType;
    }

    /**
     * Copies into a new attribute map, so adding or removing entries on the copy leaves the
     * original unchanged.
     */
    public SortKey(SortKey other) {
        type = other.type;
        index = other.index;
        version = other.version;
        attributes = new HashMap(other.attributes);
    }

    public final Set<Map.Entry<String, AttributeValue>> entries() {
        return attributes.entrySet();
    }

    /**
     * Equality and hashing use only type and index, so keys that differ only in version or
     * attributes are equal.
     */
    @Override
    public final int hashCode() {
        return 31 * type.hashCode() + index;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof SortKey)) {
            return false;
        }

        SortKey sortKey = (SortKey)o;
        return type == sortKey.type && index == sortKey.index;
    }

    @Override
    public final int compareTo(Object other) {
        SortKey otherKey = (SortKey)other;
        if (type != otherKey.type) {
            // A PRIMARY key sorts before a key of any other type; for equal types, index 5 against
            // index 2 returns 3.
            return (type == KeyType.PRIMARY) ? -1 : 1;
        }

        return index - otherKey.index;
    }

    @Override
    public final String toString() {
        return type + ":" + index + ":" + version;
    }
}

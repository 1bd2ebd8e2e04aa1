/*
 * Value class pairing an icon, a name and an optional color resource, with equality written by
 * hand over all four properties.
 */
package app.billing2

class Feature(val iconResource: Int, val nameResource: Int, val colorResource: Int?) {
    /**
     * Always null, since it is a val with no constructor argument.
     */
    val color: Int? = null

    override fun toString(): String {
        return "Feature(iconResource=$iconResource, nameResource=$nameResource, colorResource=$colorResource, color=$color)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Feature) return false
        return iconResource == other.iconResource && nameResource == other.nameResource &&
            colorResource == other.colorResource && color == other.color
    }

    override fun hashCode(): Int {
        // Each field is folded in as result * 31 + value, and a null field adds 0, so Features
        // that equals treats as equal get the same hash.
        var result = iconResource * 31 + nameResource
        result = result * 31 + (colorResource?.hashCode() ?: 0)
        result = result * 31 + (color?.hashCode() ?: 0)
        return result
    }
}

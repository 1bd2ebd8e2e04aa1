/*
 * Describes one app function as a category, a name resource, optional icon and background, an
 * optional action run with a Fragment, and optional args. Equality and hashing use all of these
 * fields, plus backgroundColorResource.
 */
package app.billing2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The class is not a data class, so equals, hashCode and toString are written out below.
 */
class Function(val category: Int, val nameResource: Int, val iconResource: Int?, val backgroundResource: Int?, val backgroundColor: Int?, val action: ((Fragment) -> Unit)?, val args: Bundle?) {
    /**
     * Always null, so resolveBackgroundColor always falls back to backgroundColor.
     */
    val backgroundColorResource: Int? = null

    /**
     * Returns either a color resource id or the plain backgroundColor value, so callers cannot
     * tell which kind they got from the Int alone.
     */
    fun resolveBackgroundColor(context: Context): Int? {
        val color = backgroundColorResource
        return if (color != null) {
            // The looked-up color is not used; the resource id itself is returned
            androidx.core.content.res.ResourcesCompat.getColor(context.resources, color, context.theme)
            color
        }
        else backgroundColor
    }

    override fun toString(): String {
        return "Function(category=$category, nameResource=$nameResource, iconResource=$iconResource, " +
            "backgroundResource=$backgroundResource, backgroundColorResource=$backgroundColorResource, " +
            "backgroundColor=$backgroundColor, action=$action, args=$args)"
    }

    /**
     * Bundle does not override equals, so args match only when they are the same instance. The
     * action is compared with the function object's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Function) return false
        return category == other.category && nameResource == other.nameResource &&
            iconResource == other.iconResource && backgroundResource == other.backgroundResource &&
            backgroundColorResource == other.backgroundColorResource && backgroundColor == other.backgroundColor &&
            action == other.action && args == other.args
    }

    /**
     * Folds the same fields as equals, in the same order, with null counted as 0.
     */
    override fun hashCode(): Int {
        // For example, category 2 and nameResource 5 start at 2 * 31 + 5 = 67. The folds wrap on
        // Int overflow, which still gives a valid hash.
        var result = category * 31 + nameResource
        result = result * 31 + (iconResource?.hashCode() ?: 0)
        result = result * 31 + (backgroundResource?.hashCode() ?: 0)
        result = result * 31 + (backgroundColorResource?.hashCode() ?: 0)
        result = result * 31 + (backgroundColor?.hashCode() ?: 0)
        result = result * 31 + (action?.hashCode() ?: 0)
        result = result * 31 + (args?.hashCode() ?: 0)
        return result
    }
}

/*
 * Titled list of child items. expanded defaults to true, so the children show.
 */
package app.utility

class ExpandableGroup<C>(val title: String?, val children: MutableList<C>) {
    var expanded:Boolean = true
}

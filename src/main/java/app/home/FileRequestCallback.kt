/*
 * Runs as a permission-request callback: when hasConversions is true it runs the chosen child
 * function's action and stores that function as the fragment's selectedItem, otherwise it opens
 * the purchase flow.
 */
package app.home

import app.billing2.Function
import app.privilege.PrivilegeManager
import app.task.adapter.FunctionChildViewHolder
import app.task.adapter.FunctionGroupViewHolder
import app.utility.ExpandableAdapter

class FileRequestCallback(
    private val adapter: ExpandableAdapter<FunctionGroupViewHolder, FunctionChildViewHolder, Function>,
    private val position: Int,
    private val fragment: FunctionsFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val privilege = PrivilegeManager.instance
        if (privilege.hasConversions()) {
            val item = adapter.getChild(position)
            item.action?.invoke(fragment)
            // The picker result arrives later, so setting this after the action still lets
            // onActivityResult read the item's args.
            fragment.selectedItem = item
        } else {
            privilege.openPurchaseFromFragment(fragment)
        }
    }
}

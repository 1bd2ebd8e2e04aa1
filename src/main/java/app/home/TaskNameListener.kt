/*
 * Rename callback: a name equal to the target name's part before its last delimiter changes
 * nothing; otherwise renameTask receives the new name plus the kept suffix from that delimiter on.
 */
package app.home

import app.billing2.Target
import app.billing2.Task
import app.util.afterLast
import app.util.beforeLast

class TaskNameListener(
    private val config: Target,
    private val homeFragment: HomeFragment,
    private val item: Task
) : (String) -> Unit {
    
    override fun invoke(name: String) {
        if (config.name.beforeLast() == name) return
        with(config) {
            homeFragment.viewModel.renameTask(
                item,
                name + this.name.afterLast(includeDelimiter = true)
            )
        }
    }
}

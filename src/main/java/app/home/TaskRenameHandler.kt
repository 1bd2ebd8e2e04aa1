/*
 * Renames a task's target from a user-entered base name, keeping the part after the last delimiter
 * (delimiter included); an unchanged base name triggers no rename.
 */
package app.home

import app.billing2.Task
import app.util.afterLast
import app.util.beforeLast

class TaskRenameHandler(
    private val task: Task,
    private val fragment: TaskListFragment
) : (String) -> Unit {

    override fun invoke(newName: String) {

        val baseName = task.target.name.beforeLast()
        if (newName != baseName) {
            fragment.viewModel.renameTask(
                task, newName + task.target.name.afterLast(includeDelimiter = true)
            )
        }
    }
}

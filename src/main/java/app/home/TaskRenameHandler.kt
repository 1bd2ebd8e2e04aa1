package app.home

import app.billing2.Task2
import text.FileNameUtils

class TaskRenameHandler(
    private val task: Task2,
    private val fragment: TaskListFragment
) : (String) -> Unit {

    override fun invoke(newName: String) {

        val baseName = FileNameUtils.getBaseName(task.output.fileName, '\u0000', 3)
        // Renames only on a changed base name, keeping the current file's extension.
        if (newName != baseName) {
            fragment.viewModel.renameTask(
                task, newName + FileNameUtils.getExtension(task.output.fileName, '\u0000', true, 1)
            )
        }
    }
}

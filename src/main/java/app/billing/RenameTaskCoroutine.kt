/*
 * Renames a task's output file in its directory and saves the task with the new file URI.
 */
package app.billing

import android.net.Uri
import app.billing2.Task
import java.io.File

suspend fun Task.renameTaskCoroutine(name: String, repository: TaskRepository) {
    val target = this.target

    // The new name is set before the rename, so it stays in memory even when the rename fails.
    target.name = name
    var path = target.path
    if (path.startsWith("file://")) {
        path = Uri.decode(path).substring(7)
    }

    val source = File(path)
    val dest = File(source.parentFile, name)
    if (source.renameTo(dest)) {
        target.path = Uri.fromFile(dest).toString()
        repository.taskDao.update(this)
    }
}

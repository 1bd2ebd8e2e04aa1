/*
 * Deletes the task's output file from disk, then removes the task's row through the repository
 * DAO.
 */
package app.billing

import android.net.Uri
import app.billing2.Task
import java.io.File

suspend fun Task.deleteTaskCoroutine(repository: TaskRepository) {
    var path = target.path
    if (path.startsWith("file://"))
        path = Uri.decode(path).substring(7)
    File(path).delete()

    // The row is removed whatever File.delete returned.
    repository.taskDao.delete(this)
}

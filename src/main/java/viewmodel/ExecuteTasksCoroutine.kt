/*
 * Prepares the output target of each task and then stores all tasks. Each task gets status 1,
 * takes its extension and MIME subtype from the source when the target extension is "-", and gets
 * its target path from the URI that external storage resolves for its name, MIME value and
 * category. Tasks are then inserted on the IO dispatcher.
 */
package viewmodel

import android.app.Application
import android.net.Uri
import app.billing.insertTasksCoroutine
import app.storage.ExternalStorage
import app.storage.FileRequest
import app.billing2.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.afterLast
import app.util.beforeLast

suspend fun executeTasksCoroutine(tasks: List<Task>, taskViewModel: TaskViewModel) {
    for (task in tasks) {
        val target = task.target
        task.status = 1
        if (target.format.extension == "-") {
            target.format.extension = task.source.format.extension
            val mime = target.format.value.beforeLast('/', true)
            target.format.value =
                mime + task.source.format.value.afterLast('/')
        }
        val request = FileRequest(
            target.name,
            target.format.value,
            target.format.category
        )
        val externalStorage: ExternalStorage = ExternalStorage.provider.get(
           taskViewModel.getApplication<Application>()
        )
        val uri: Uri? = externalStorage.resolve(externalStorage.context, null, request)
        // The continue skips only this assignment, so a task with no URI keeps its old path and is
        // still inserted below.
        target.path = uri?.toString() ?: continue
    }
    withContext(Dispatchers.IO) { taskViewModel.repository.insertTasksCoroutine(*tasks.toTypedArray()) }
}

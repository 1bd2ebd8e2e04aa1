package viewmodel

import android.app.Application
import android.net.Uri
import app.billing.InsertTasksCoroutine
import app.storage.ExternalStorage
import app.storage.FileRequest
import app.billing2.Task2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import textutil.AesCipher

suspend fun executeTasksCoroutine(tasks: List<Task2>, taskViewModel: TaskViewModel) {
    for (task in tasks) {
        val target = task.target
        task.status = 1
        // "-" means keep the source's format: take its extension and build the value from part of
        // the target's value and part of the source's.
        if (target.format.extension == "-") {
            target.format.extension = task.source.format.extension
            val mime = AesCipher.substringBeforeChar(
                target.format.value,
                '/',
                true
            )
            target.format.value =
                mime + AesCipher.substringAfterChar(
                    task.source.format.value,
                    '/', false, 2
                )
        }
        val request = FileRequest(
            target.name,
            target.format.value,
            target.format.category
        )
        val externalStorage: ExternalStorage = ExternalStorage.Companion.getInstance(
           taskViewModel.getApplication<Application>()
        )
        val uri: Uri? = externalStorage.resolve(externalStorage.context, externalStorage.getContentUri(request.category), request)
        // A task whose URI cannot be resolved is skipped here but keeps status 1.
        target.path = uri?.toString() ?: continue
    }
    // Every task is inserted, including those left without a path.
    withContext<Unit>(Dispatchers.IO, InsertTasksCoroutine(taskViewModel.repository, tasks.toTypedArray()))
}

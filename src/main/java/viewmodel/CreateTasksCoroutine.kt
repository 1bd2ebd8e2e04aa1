package viewmodel

import app.billing2.Resource
import app.core.AppInfo

suspend fun createTasksCoroutine(
    taskViewModel: TaskViewModel,
    files: List<String>?,
    providerPkg: String?,
    outputFormat: String?,
    outputDir: String?,
    quality: Int?
) {
    // Replaces the whole list with only the newly created tasks, dropping earlier entries.
    taskViewModel.tasksLive.postValue(
        Resource.success(
            taskViewModel.repository.create(AppInfo.getContext(true)!!, files.orEmpty(), providerPkg, outputFormat, outputDir, quality)))
}

package viewmodel

import app.billing2.Resource
import appinfo.AppInfo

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
        Resource.Companion.success(
            taskViewModel.repository.create(AppInfo.getContext(true)!!, files, providerPkg, outputFormat, outputDir, quality)))
}

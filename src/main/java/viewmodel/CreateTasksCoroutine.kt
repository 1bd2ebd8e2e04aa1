/*
 * Builds tasks through the view model's repository and posts them as a success to its tasksLive.
 */
package viewmodel

import app.billing2.Resource
import app.core.AppInfo

suspend fun createTasksCoroutine(
    taskViewModel: TaskViewModel,
    files: List<String>?,
    sourceFormat: String?,
    sourceName: String?,
    targetFormat: String?,
    category: Int?
) {
    // postValue allows calls off the main thread, and a null context throws before anything is
    // posted.
    taskViewModel.tasksLive.postValue(
        Resource.success(
            taskViewModel.repository.create(AppInfo.getContext(true)!!, files.orEmpty(), sourceFormat, sourceName, targetFormat, category)))
}

/*
 * Drops a task from the view model's cached task list without touching storage, and posts the
 * filtered list as a new SUCCESS Resource.
 */
package viewmodel

import app.billing2.Resource
import app.billing2.Status
import app.billing2.Task

/**
 * Matches by target name, so every listed task with that name is removed. Nothing is posted when
 * the list or its data is null.
 */
fun deleteTaskInMemory(taskViewModel: TaskViewModel, task: Task) {
    val list = taskViewModel.tasksLive.value
    if (list != null) {
        val data = list.data
        if (data != null) {
            // postValue delivers on the main thread later, so the live value has not changed yet
            // when this returns.
            taskViewModel.tasksLive.postValue(
                Resource<List<Resource<Task>?>?>(
                    Status.SUCCESS,
                    data.filter { entry -> entry!!.data?.target?.name != task.target.name },
                    null,
                    null
                )
            )
        }
    }
}

package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.billing.deleteTaskCoroutine
import app.billing.renameTaskCoroutine
import app.billing.TaskRepository
import app.billing2.Resource
import app.billing2.Status
import app.billing2.Task
import app.core.AppInfo
import app.util.afterLast
import app.util.beforeLast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val repository: TaskRepository
    val recentLimit = MutableLiveData<Int>()
    val recentTasksLive = recentLimit.switchMap { repository.taskDao.getRecentTasks(it) }
    val listCategory = MutableLiveData<Int>()
    val categoryTasksLive = listCategory.switchMap { repository.taskDao.getTasksForCategory(it) }
    private val tasks = MutableLiveData<Resource<List<Resource<Task>?>?>>()
    val tasksLive: MutableLiveData<Resource<List<Resource<Task>?>?>>
        get() = tasks

    init {
        repository = TaskRepository.getInstance(application)
    }

    fun addTasks(
        files: List<String>?, sourceFormat: String?, sourceName: String?,
        targetFormat: String?, category: Int?
    ) {
        // Observers see LOADING, which keeps the listed tasks, until the merged list is set.
        tasks.setValue(Resource(Status.LOADING, tasks.value?.data, null, null))
        // Runs on the main thread; create itself works on IO.
        viewModelScope.launch {
            // If getContext returns null this throws, and the merged list is never set.
            val context = AppInfo.getContext(true)!!
            val newTasks = repository.create(context, files.orEmpty(), sourceFormat, sourceName, targetFormat, category)
            // Copy the tasks listed now, so a call that ended while this one loaded keeps its tasks.
            val merged = ArrayList<Resource<Task>?>()
            val currentList = tasks.value
            if (currentList != null) {
                val currentData = currentList.data
                if (currentData != null) {
                    merged.addAll(currentData)
                }
            }
            for (task in newTasks) {
                val data = task.data ?: continue
                // Keep renaming the new task while its name clashes with a task already listed
                var existingTask = merged.firstOrNull { listed -> listed!!.data?.target?.name == data.target.name }
                // Names are only checked against tasks listed before this call, not against other
                // new tasks in the same batch.
                while (existingTask != null) {
                    data.target.name =
                        data.target.name.beforeLast() + "_1" + data.target.name.afterLast(includeDelimiter = true)
                    existingTask = merged.firstOrNull { listed -> listed!!.data?.target?.name == data.target.name }
                }
            }
            merged.addAll(newTasks)
            tasks.setValue(Resource(Status.SUCCESS, merged, null, null))
        }
    }

    fun deleteTask(task: Task?) {
        // Only the repository is changed; tasksLive keeps the task until it is updated elsewhere.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                task?.deleteTaskCoroutine(repository)
            }
        }
    }

    /**
     * Only the repository is changed; tasksLive is not updated here.
     */
    fun renameTask(task: Task, name: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                task.renameTaskCoroutine(name, repository)
            }
        }
    }
}

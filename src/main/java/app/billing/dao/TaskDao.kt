/*
 * Queries tasks as LiveData lists: pending tasks, the most recent up to a limit, or tasks by
 * category. getTaskByName returns null when no task has the name.
 */
package app.billing.dao

import androidx.lifecycle.LiveData
import app.billing2.Task

/**
 * The `task` table. Status values: 1 pending, 2 running, 4 cancelled, 8 done, 16 failed.
 */
interface TaskDao {
    fun getPendingTasks(): LiveData<List<Task>>

    fun getRecentTasks(limit: Int): LiveData<List<Task>>

    fun getTasksForCategory(category: Int): LiveData<List<Task>>

    fun getTaskByName(name: String): Task?

    fun insert(vararg tasks: Task)

    fun update(vararg tasks: Task)

    fun delete(vararg tasks: Task)

    fun resetStatuses()
}

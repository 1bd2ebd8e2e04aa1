package app.billing.dao

import androidx.lifecycle.LiveData
import app.billing2.Task2

/**
 * The `task` table. Status values: 1 pending, 2 running, 4 cancelled, 8 done, 16 failed.
 */
interface TaskDao {
    fun getPendingTasks(): LiveData<List<Task2>>

    fun getRecentTasks(limit: Int): LiveData<List<Task2>>

    fun getTasksForCategory(category: Int): LiveData<List<Task2>>

    fun getTaskByName(name: String): Task2?

    fun insert(vararg tasks: Task2)

    fun update(vararg tasks: Task2)

    fun delete(vararg tasks: Task2)

    fun resetStatuses()
}

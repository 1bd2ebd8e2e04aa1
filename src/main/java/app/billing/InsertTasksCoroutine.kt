/*
 * Saves every given task through the repository's DAO in a single insert call.
 */
package app.billing

import app.billing2.Task

suspend fun TaskRepository.insertTasksCoroutine(vararg tasks: Task) {
    taskDao.insert(*tasks)
}

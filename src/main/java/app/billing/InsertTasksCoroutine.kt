package app.billing

import app.billing2.Task2

suspend fun TaskRepository.insertTasksCoroutine(vararg tasks: Task2) {
    taskDao.insert(*tasks)
}

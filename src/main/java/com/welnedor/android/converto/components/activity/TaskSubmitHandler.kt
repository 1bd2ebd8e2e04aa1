/*
 * Applies a chosen output format to a task's target. The uniqueness check and assignment run on a
 * new IO coroutine, and UniqueNameSaver gets that coroutine's scope so it can switch to the main
 * thread for the row refresh.
 */
package com.welnedor.android.converto.components.activity

import app.task.adapter.TaskAdapter
import app.conversion.Format
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing2.Task

class TaskSubmitHandler(private val task: Task,
                        private val activity: ConversionActivity,
                        private val adapter: TaskAdapter,
                        private val position: Int): (Format) -> Unit {
    override fun invoke(it: Format) {
        val target = task.target
        CoroutineScope(Dispatchers.IO).launch {
            UniqueNameSaver(target,
                it,
                activity,
                adapter,
                position).create(this)
        }
    }

}

package com.welnedor.android.converto.components.activity

import app.task.adapter.TaskAdapter

/**
 * Refreshes one row of the task list.
 */
class ItemChangedNotifier(private val adapter: TaskAdapter,
                          private val position: Int) {
    /**
     * Must run on the main thread, which is where UniqueNameSaver launches it.
     */
    fun create() {
        adapter.notifyItemChanged(position)
    }
}

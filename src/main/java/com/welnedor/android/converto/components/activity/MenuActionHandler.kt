/*
 * Handles a menu click for one task. Edit reopens the parameter screen for that task with the
 * activity's default target format and category. Delete sets the activity's isLoaded flag and then
 * removes the task on an IO coroutine.
 */
package com.welnedor.android.converto.components.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing2.Task
import viewmodel.deleteTaskInMemory
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class MenuActionHandler(private val activity: ConversionActivity,
                        private val task: Task): (Int) -> Boolean {
    override fun invoke(itemId: Int): Boolean {
        when (itemId) {
            R.id.menu_edit -> {
                activity.startParameters(
                    task,
                    activity.defaultTargetFormat,
                    activity.defaultTargetCategory
                )
            }

            R.id.menu_delete -> {
                activity.isLoaded = true
                val viewModel = activity.getViewModel()
                // Tied to the view model's scope, so the deletion is cancelled if that view model
                // is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    deleteTaskInMemory(viewModel, task)
                }
            }
        }
        // Every id, unknown ones included, reports the click as handled.
        return true
    }

}

package com.welnedor.android.converto.components.activity

import app.task.adapter.TaskAdapter
import com.welnedor.android.converto.db.MainDatabase
import app.conversion.Format
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing2.Target
import app.util.afterLast
import app.util.beforeLast

/**
 * Gives the target a name with the chosen format's extension that the database doesn't hold yet,
 * appending "_1" while the name is taken, then assigns the name and the format and refreshes
 * the adapter row on the main thread.
 */
class UniqueNameSaver(private val target: Target,
                      private val entry: Format,
                      private val activity: ConversionActivity,
                      private val adapter: TaskAdapter,
                      private val position: Int) {
    /**
     * Queries the database once per candidate name, so call it off the main thread; each pass
     * appends another "_1" until findByName returns null.
     */
    fun create(scope:CoroutineScope) {
        var suggestedName = target.name.beforeLast() + "." + entry.extension

        // ensure name uniqueness
        while ( MainDatabase.getDatabase(activity.application).conversionDao().getTaskByName(
                    suggestedName) != null) {
            suggestedName = suggestedName.beforeLast() + "_1" + suggestedName.afterLast(includeDelimiter = true)
        }

        target.name = suggestedName
        target.format = entry

        // The row refresh goes to the main thread because adapter notifications touch views.
        scope.launch(Dispatchers.Main) {
            ItemChangedNotifier(adapter, position).create()
        }
    }


}

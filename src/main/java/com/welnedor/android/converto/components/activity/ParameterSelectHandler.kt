/*
 * Applies a choice in one parameter group: it updates the selection flags, stores the picked value
 * in the activity's saved state under the group's key, and redraws that group's row.
 */
package com.welnedor.android.converto.components.activity

import app.task.adapter.ParameterAdapter
import utils.set
import app.ui3.Parameter
import app.ui3.Value
import app.utility.Logger

class ParameterSelectHandler(private val items: List<Value<Any>>,
                             private val parameterGroup: Parameter<List<Value<Any>>>,
                             private val activity: ParametersActivity,
                             private val adapter: ParameterAdapter<Any>,
                             private val position: Int): (Value<Any>) -> Unit {
    override fun invoke(item: Value<Any>) {
        items.forEach {
            // Every item with the picked name becomes selected, and all others are cleared,
            // including the previous choice.
            it.selected = it.name == item.name
        }

        Logger.verbose("key:${parameterGroup.key}, value:${item.value}")

        activity.savedState.set(parameterGroup.key, item.value)

        adapter.notifyItemChanged(position)
    }

}

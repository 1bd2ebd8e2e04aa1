/*
 * Creates a TaskListFragment whose arguments bundle holds the category under the key category, so
 * the value survives when the system recreates the fragment.
 */
package app.task.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.home.TaskListFragment

/**
 * The Tasks tab's page for one category: the task list of that category.
 */
object NavFormatsDestination {
    fun createInstance(category: Int): Fragment =
        TaskListFragment().apply { arguments = bundleOf("category" to category) }
}

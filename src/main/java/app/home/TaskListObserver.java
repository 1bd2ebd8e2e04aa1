/*
 * Logs the size of each emitted recent-task list, then hands the list to the adapter with the
 * current ad-enabled flag.
 */
package app.home;

import config.AdConfig;
import app.task.adapter.TaskAdapter;
import app.utility.Logger;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TaskListObserver implements Observer {
    public final TaskAdapter adapter;

    public TaskListObserver(TaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        // The list is dereferenced here, so a null emission fails before reaching the adapter.
        Logger.verbose("recent tasks: " + list.size());
        adapter.setItems(list, AdConfig.isEnabled());
    }
}

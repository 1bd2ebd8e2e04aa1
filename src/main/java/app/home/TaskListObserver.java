package app.home;

import config.AdConfig;
import app.task.adapter.AdInterleavedAdapter;
import app.task.adapter.TaskAdapter;
import app.utility.Logger;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Feeds each emitted recent-task list into the adapter, replacing its items.
 */
public final class TaskListObserver implements Observer {
    public final TaskAdapter adapter;

    public TaskListObserver(TaskAdapter taskAdapter) {
        this.adapter = taskAdapter;
    }

    @Override
    public final void onChanged(Object o) {
        AdInterleavedAdapter adapter = this.adapter;
        List list = (List) o;
        int defaultIndex = HomeFragment.defaultIndex;
        Object[] args = new Object[1];
        args[0] = "recent tasks: " + list.size();
        Logger.verbose(args);
        // The ad flag is re-read on every emission, so a changed setting applies at the next list
        // update.
        adapter.setItems(list, AdConfig.isEnabled());
    }
}

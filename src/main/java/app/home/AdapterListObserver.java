package app.home;

import config.AdConfig;
import app.task.adapter.AdInterleavedAdapter;
import app.task.adapter.TaskAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Replaces the adapter items on each list emission, with ads only if enabled. Unlike the home
 * observer, it does not log.
 */
public final class AdapterListObserver implements Observer {
    public final TaskAdapter adapter;

    public AdapterListObserver(TaskAdapter taskAdapter) {
        this.adapter = taskAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        AdInterleavedAdapter adapter = this.adapter;
        List list = (List) obj;
        int defaultIndex = TaskListFragment.DEFAULT_INDEX;
        adapter.setItems(list, AdConfig.isEnabled());
    }
}

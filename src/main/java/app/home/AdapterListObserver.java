/*
 * Hands each emitted list to the task adapter, along with whether ads are enabled at that moment.
 */
package app.home;

import config.AdConfig;
import app.task.adapter.TaskAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AdapterListObserver implements Observer {
    public final TaskAdapter adapter;

    public AdapterListObserver(TaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        // The ad flag is read on every emission, so a change in ad configuration takes effect on
        // the next list update.
        adapter.setItems(list, AdConfig.isEnabled());
    }
}

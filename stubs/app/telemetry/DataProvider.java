// Stand-in for the Flurry SDK's data provider: keeps its listeners and last value, and runs its tasks at once.
package app.telemetry;

import java.util.ArrayList;
import java.util.List;

public class DataProvider<T> {
    public final String name;
    public final List<DataListener<T>> listeners = new ArrayList<>();
    public T value;

    public DataProvider(String name) {
        this.name = name;
    }

    public void subscribe(DataListener<T> listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unsubscribe(DataListener<T> listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Keeps the value and hands it to every listener. */
    public void notifyObservers(T data) {
        value = data;
        List<DataListener<T>> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (DataListener<T> listener : current) {
            listener.accept(data);
        }
    }

    public void update(final T data) {
        runTask(new BackgroundTask() {
            @Override
            public void execute() {
                notifyObservers(data);
            }
        });
    }

    /** Hands the last value to the listeners again. */
    public void refresh() {
        if (value != null) {
            update(value);
        }
    }

    public boolean isReady() {
        return value != null;
    }

    public void runTask(Runnable task) {
        task.run();
    }
}

package app.playback;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.InvalidationTracker;

import java.util.Set;

public final class TableObserver extends InvalidationTracker.Observer {
    public final DatabaseLiveData owner;

    public TableObserver(final DatabaseLiveData owner, final String[] array) {
        super(array);
        this.owner = owner;
    }

    @Override
    public final void onInvalidated(final Set<String> set) {
        final ArchTaskExecutor c = ArchTaskExecutor.getInstance();
        final Runnable invalidateTask = this.owner.invalidateTask;
        // On the main thread the invalidation runs at once. Otherwise it is posted to the main thread.
        if (c.isMainThread()) {
            invalidateTask.run();
        } else {
            c.postToMainThread(invalidateTask);
        }
    }
}

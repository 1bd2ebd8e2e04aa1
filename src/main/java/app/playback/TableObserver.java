package app.playback;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.InvalidationTracker;

import java.util.Set;

public final class TableObserver extends InvalidationTracker.Observer {
    public final DatabaseLiveData owner;

    public TableObserver(final DatabaseLiveData owner, final String[] tableNames) {
        super(tableNames);
        this.owner = owner;
    }

    @Override
    public final void onInvalidated(final Set<String> tables) {
        final ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
        final Runnable invalidateTask = this.owner.invalidateTask;
        // On the main thread the invalidation runs at once. Otherwise it is posted to the main thread.
        if (executor.isMainThread()) {
            invalidateTask.run();
        } else {
            executor.postToMainThread(invalidateTask);
        }
    }
}

/*
 * Keeps a LiveData value in step with Room tables. A Callable computes the value on a database
 * executor, and the table observer reacts to table changes by marking the value stale and queueing
 * another computation. Three atomic flags coordinate this work. invalid marks the last value
 * stale, computing lets only one thread at a time run the Callable, and notifying guards the
 * one-time observer registration.
 */
package app.playback;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DatabaseLiveData<T> extends LiveData<T> {
    /**
     * Starts true so that the first refresh after onActive computes a value before any table has
     * changed.
     */
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final AtomicBoolean notifying = new AtomicBoolean(false);
    public final Callable<T> computation;
    public final RoomDatabase database;
    public final Set<LiveData<?>> observerRegistry;
    public final boolean inTransaction;
    public final InvalidateRunnable invalidateTask = new InvalidateRunnable();
    public final RefreshRunnable refreshTask = new RefreshRunnable();
    public final TableObserver tableObserver;

    @SuppressLint({ "RestrictedApi" })
    public DatabaseLiveData(final RoomDatabase database, final Set<LiveData<?>> observerRegistry, final Callable computation, final String[] tableNames) {
        this.database = database;
        // Always false here, so every refresh runs on the query executor.
        this.inTransaction = false;
        this.computation = (Callable<T>)computation;
        this.observerRegistry = observerRegistry;
        this.tableObserver = new TableObserver(this, tableNames);
    }

    /**
     * Adds this instance to the registry's set and schedules a refresh; onInactive() removes it again.
     */
    @Override
    protected final void onActive() {
        this.observerRegistry.add(this);
        (this.inTransaction ? this.database.getTransactionExecutor() : this.database.getQueryExecutor()).execute(this.refreshTask);
    }

    @Override
    protected final void onInactive() {
        this.observerRegistry.remove(this);
    }

    final class InvalidateRunnable implements Runnable {
        @Override
        public final void run() {
            final boolean active = DatabaseLiveData.this.hasActiveObservers();
            // A refresh is queued only on the valid-to-stale transition and only while observers
            // are active. If the value was already stale, a refresh is already pending. An
            // inactive instance gets its refresh from the next onActive.
            if (DatabaseLiveData.this.invalid.compareAndSet(false, true) && active) {
                final Executor executor = DatabaseLiveData.this.inTransaction ? DatabaseLiveData.this.database.getTransactionExecutor() : DatabaseLiveData.this.database.getQueryExecutor();
                executor.execute(DatabaseLiveData.this.refreshTask);
            }
        }
    }

    final class RefreshRunnable implements Runnable {
        // Registers the table observer once, then recomputes the value while it is marked invalid.
        @Override
        public final void run() {
            // notifying is never reset, so this block runs on the first refresh only.
            if (DatabaseLiveData.this.notifying.compareAndSet(false, true)) {
                final androidx.room.InvalidationTracker tracker = DatabaseLiveData.this.database.getInvalidationTracker();
                final TableObserver tableObserver = DatabaseLiveData.this.tableObserver;
                Objects.requireNonNull(tracker);
                tracker.addWeakObserver(tableObserver);
            }
            int n;
            // The outer loop repeats only when this thread computed and invalid was set again
            // after computing was released. This catches an invalidation whose own refresh found
            // computing still held and did nothing.
            do {
                n = 0;
                if (DatabaseLiveData.this.computing.compareAndSet(false, true)) {
                    try {
                        T call = null;
                        // Clearing invalid before each call lets an invalidation during the call
                        // set it again and force one more pass, and only the last result is
                        // posted. Example: two invalidations during one call cause a single extra
                        // pass, because the second compareAndSet(false, true) fails.
                        while (DatabaseLiveData.this.invalid.compareAndSet(true, false)) {
                            try {
                                call = DatabaseLiveData.this.computation.call();
                                n = 1;
                            }
                            catch (Exception ex) {
                                throw new RuntimeException("Exception while computing database live data.", ex);
                            }
                        }
                        if (n != 0) {
                            DatabaseLiveData.this.postValue(call);
                        }
                    }
                    finally {
                        // Released even when the Callable throws; otherwise no later refresh could
                        // ever compute.
                        DatabaseLiveData.this.computing.set(false);
                    }
                }
            } while (n != 0 && DatabaseLiveData.this.invalid.get());
        }
    }
}

package app.playback;

import java.util.Set;

public final class TableObserver extends q_2.c_2 {
    public final DatabaseLiveData owner;

    public TableObserver(final DatabaseLiveData owner, final String[] array) {
        super(array);
        this.owner = owner;
    }

    @Override
    public final void a(final Set<String> set) {
        final p.a_2 c = p.a_2.c();
        final Runnable invalidateTask = this.owner.invalidateTask;
        // When c.d() holds, the invalidation runs on this thread. Otherwise it is handed to c.e.
        if (c.d()) {
            invalidateTask.run();
        } else {
            c.e(invalidateTask);
        }
    }
}

/*
 * Observes lists of Task and feeds each task not yet seen, judged by its id, into the executor's
 * task queue. pendingIds is shared with the executor and guards against enqueuing the same id
 * twice across repeated emissions.
 */
package app.conversion;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.billing2.Task;
import androidx.lifecycle.Observer;
import app.utility.Logger;

public final class QueueConsumer implements Observer {

    public final Executor executor;

    public QueueConsumer(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            List<Task> list = (List) value;
            if (list != null) {
                for (Task task : list) {
                    // The id is recorded before the offer, so a later emission of the same list
                    // skips this task even while it is still waiting in the queue.
                    if (!executor.pendingIds.contains(task.id)) {
                        Logger.verbose("add " + task + " to queue.");
                        executor.pendingIds.add(task.id);
                        boolean offer = false;
                        // Retries every 200 ms until the queue has room, so a full queue blocks
                        // the observer's thread.
                        while (!offer) {
                            offer = executor.taskQueue.offer(task, 200, TimeUnit.MILLISECONDS);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Checked exceptions such as InterruptedException escape unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException from offer) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

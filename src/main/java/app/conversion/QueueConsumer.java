package app.conversion;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.billing2.Task2;
import app.functional.NullChecks;
import app.observe.ValueObserver;
import app.utility.Logger2;

/**
 * Moves tasks from an observed list into the worker's queue, once per task id.
 */
public final class QueueConsumer implements ValueObserver {

    public final ConversionWorker outer;

    public QueueConsumer(ConversionWorker ConversionWorker) {
        this.outer = ConversionWorker;
    }

    @Override
    public final void accept(Object obj) {
        try {
            List<Task2> list = (List) obj;
            ConversionWorker ConversionWorker = this.outer;
            NullChecks.checkNotNull(ConversionWorker, "this$0");
            if (list != null) {
                for (Task2 task : list) {
                    // The id is recorded before queuing, so a repeated id is skipped while it
                    // stays in pendingIds, even within the same list.
                    if (!ConversionWorker.pendingIds.contains(task.id)) {
                        Logger2.verbose("add " + task + " to queue.");
                        ConversionWorker.pendingIds.add(task.id);
                        boolean offer = false;
                        // Retries every 200 ms until the queue accepts, blocking this observer
                        // while the queue is full.
                        while (!offer) {
                            offer = ConversionWorker.taskQueue.offer(task, 200, TimeUnit.MILLISECONDS);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException from offer) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

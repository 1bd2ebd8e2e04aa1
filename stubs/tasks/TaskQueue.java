// Stand-in for a Smaato SDK internal (SDK not served): the queue whose Task the dispatcher checks.
package tasks;

public final class TaskQueue {
    public interface Task {
    }
}

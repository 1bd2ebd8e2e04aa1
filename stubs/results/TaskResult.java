// Stand-in for Firebase (not served), under the short name the app's hubs use: the result a completed task source is set to.
package results;

public class TaskResult {
}

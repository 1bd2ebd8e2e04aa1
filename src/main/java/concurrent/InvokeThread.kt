/*
 * A thread that runs the given lambda once when started.
 */
package concurrent

internal class InvokeThread(private val action: () -> Unit) : Thread() {
    override fun run() {
        action()
    }
}

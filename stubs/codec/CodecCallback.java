// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: AsynchronousMediaCodecCallback: flush bookkeeping and the pending error.
package codec;

public class CodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException error;

    public void setError(IllegalStateException error) {
        this.error = error;
    }

    public void flush() {
        error = null;
    }
}

// Stand-in for Firebase (not served): datatransport's SynchronizationException.
package m6;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for Firebase (not served), under the short name the app's hubs use: datatransport's SynchronizationException (m6.a_2).
package m6;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}

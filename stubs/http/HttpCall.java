// Stand-in for an SDK HTTP client (not served), under the name the app's hubs use: a call and its canceller.
package http;

public class HttpCall {
    public final Canceller canceller = new Canceller();

    public static class Canceller {
        public volatile boolean canceled;

        public boolean isCanceled() {
            return canceled;
        }
    }
}

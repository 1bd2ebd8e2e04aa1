// Stand-in for an SDK HTTP client (not served), under the name the app's hubs use: the dispatcher task of a call, as a literal top-level name.
package http;

public final class HttpCall$Dispatcher$Task {
    public final HttpCall this$0;

    public HttpCall$Dispatcher$Task(HttpCall call) {
        this.this$0 = call;
    }
}

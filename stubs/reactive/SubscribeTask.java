// Stand-in for the Smaato SDK (SDK not served), under the name the app's hubs use: a subscription that starts its source for a downstream.
package reactive;

public class SubscribeTask {
    public Source source;

    public interface Source {
        void subscribe(Downstream downstream);
    }

    public interface Downstream {
    }
}

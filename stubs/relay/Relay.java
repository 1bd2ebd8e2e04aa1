// Stand-in for Firebase components (not served), under the short name the app's hubs use: a relay that hands a value on.
package relay;

public class Relay {
    public static void deliver(Relay relay, Object value) {
    }
}
